/*
 * Loads a typeface from a list of fonts as Compose state. loadAll tries fonts in order, using the
 * resolver's cache or loadFont, and publishes the first non-null result. loadFont limits each load
 * to 15 seconds and turns a failure into null so the next font is tried.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext

class FontLoader(
    val fonts: List<Font>,
    value: Any?,
    val fontSpec: TypefaceRequest,
    val resolver: Context2,
    val onLoaded: (FixedValue) -> Unit,
    val context: PlatformFontSource
) : State<Any?> {

    /**
     * Holds the caller's initial value, which value returns until a font loads.
     */
    val state = mutableStateOf(value)
    var loading = true

    override val value: Any?
        get() = state.value

    suspend fun loadAll() {
        try {
            for (index in fonts.indices) {
                val font = fonts[index]
                val result = resolver.loadCached(font, context) { loadFont(font) }
                if (result != null) {
                    state.value = ApplyFontVariation(fontSpec.fontFamily, result, font, fontSpec.fontWeight, fontSpec.fontStyle)
                    // The first font that loads wins, and later fonts are not tried.
                    return
                }
                // Suspends between fonts so other work or cancellation can run.
                yield()
            }
        } finally {
            // Always report the final state, whether loading finished, stopped early or failed
            val completed = ensureJobActive(coroutineContext)
            loading = false
            onLoaded(FixedValue(state.value, completed))
        }
    }

    suspend fun loadFont(font: Font): Any? {
        return try {
            withTimeout(15000L) {
                context.load(font)
            }
        } catch (cause: CancellationException) {
            // A withTimeout expiry also arrives as a CancellationException; while ensureJobActive
            // returns true it becomes null, otherwise it is rethrown.
            if (ensureJobActive(coroutineContext)) {
                null
            } else {
                throw cause
            }
        } catch (cause: Exception) {
            // Other failures go to the context's exception handler, if one exists, and the font
            // counts as not loaded.
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $font", cause)
            )
            null
        }
    }
}
