package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The app's part of the first commit's merged one-argument lambdas (ConverterFunction.java stays
 * out of the build: its other variants are Compose's vector converters and Ktor's own lambdas).
 * Variant 27, the only one the app names, declares the voice platform's definitions into
 * [AppModules3.voicePlatformModule].
 */
class ConverterFunction(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The turn store waits on its class in Module.voicePlatformDefinitions(), which this calls
        // once it compiles.
        // Each is a factory in the root scope with no qualifier: every lookup creates a new one.
        module.factory { CallAudioPipeline(androidContext()) }
        // The voice call view model (VoiceCallViewModel in the first commit's Java) is
        // VoiceCallController; VoiceCallRoute passes the agent id and the persona key.
        module.viewModel { params ->
            VoiceCallController(
                androidApplication(), params.values.getOrNull(0) as? String ?: "", params.values.getOrNull(1) as? String ?: "",
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        // The call summary of CallSummaryRoute's call id.
        module.viewModel { (callId: String) -> CallSummaryViewModel(callId, androidContext(), get(), get(), get(), get(), get()) }
    }
}
