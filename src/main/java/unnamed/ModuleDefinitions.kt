/*
 * Declares a Koin module that registers each service as a single, so each is created once and
 * shared by every injection.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleDefinitions {
        val appModule: Module = module {
    single<Settings> { Settings() }

    single { ApiConfig() }

    single { LearningProgressSyncScheduler() }

    single { PhonemeDetector() }
    single { PlaylistAssembler() }
    single { PlaylistDirector() }
    single { UserDataProvider() }
        }
}
