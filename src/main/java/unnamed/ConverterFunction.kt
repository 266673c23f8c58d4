package unnamed

import org.koin.core.module.Module

/**
 * The app's part of the first commit's merged one-argument lambdas (ConverterFunction.java stays
 * out of the build: its other variants are Compose's vector converters and Ktor's own lambdas).
 * Variant 27, the only one the app names, declares the voice platform's definitions into
 * [AppModules3.voicePlatformModule].
 */
class ConverterFunction(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The call audio pipeline, the voice call view model and the turn store wait on their
        // classes in Module.voicePlatformDefinitions(), which this calls once they compile.
    }
}
