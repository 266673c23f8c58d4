package com.fennolor.aimatee

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveHasSessionUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.AuthService
import unnamed.ChatRepository
import unnamed.UserProfile

/**
 * Launches MainActivity under Robolectric and reads what it shows. The session comes from a
 * stand-in AuthService (signed in or out) until the app's data layer is bound in Koin.
 */
object ShellHarness {
    fun signedIn(onboarded: Boolean = true) = install(
        hasSession = true,
        user = UserProfile("u-1", "Dana", "dana@example.com", null, null, null, "en", null, null, 0L, !onboarded, emptyList<Any>(), null),
    )

    fun signedOut() = install(hasSession = false, user = null)

    private fun install(hasSession: Boolean, user: UserProfile?) {
        val auth = stub<AuthService> { name ->
            when (name) {
                "observeHasSession" -> MutableStateFlow(hasSession)
                "observeCurrentUser", "getCurrentUserStream" -> MutableStateFlow(user)
                else -> null
            }
        }
        val chat = stub<ChatRepository> { name -> if (name == "observeInbox") flowOf(emptyList<Any>()) else null }
        loadKoinModules(module {
            single { auth }
            single { chat }
            factory { ObserveHasSessionUseCase(get()) }
            factory { ObserveCurrentUserUseCase(get()) }
            factory { ObserveInboxUseCase(get()) }
        })
    }

    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "stub ${T::class.simpleName}"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name)
            }
        } as T

    fun viewIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    fun launch(intent: Intent = Intent()): MainActivity {
        intent.setClassName("com.fennolor.aimatee", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        }
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** The texts on screen, in semantics order. */
    fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The route the navigation host shows, with its arguments (the host's test tag). */
    fun route(activity: MainActivity): String? =
        nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.firstOrNull { it.startsWith("com.") }

    /** Writes the window as a PNG; a blank image when the host draws no pixels. */
    fun writePng(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        runCatching { view.draw(Canvas(bitmap)) }.onFailure { println("No pixels drawn: $it") }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
