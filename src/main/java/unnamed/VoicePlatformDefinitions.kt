package unnamed

import org.koin.core.module.Module

/**
 * The definitions of [AppModules3.voicePlatformModule] that wait on their classes:
 * [ConverterFunction] variant 27 calls this once they compile. Each is a factory in the root
 * scope with no qualifier, so every lookup creates a new instance.
 */
fun Module.voicePlatformDefinitions() {
    factory<TurnStore>(definition = CallTtsFallback(0))
}
