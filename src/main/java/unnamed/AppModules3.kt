package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module whose definitions are declared by ConverterFunction variant 27.
abstract class AppModules3 {
    companion object {
        /**
         * Built once on first companion access. false leaves createdAtStart off.
         */
        @JvmField
        val voicePlatformModule: Module = module(false, ConverterFunction(27))
    }
}
