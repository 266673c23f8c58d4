/*
 * Registers the app's Koin bindings in one module: a worker factory, two view models, and UiAction
 * factories told apart by name qualifiers.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModules {
    val module: Module = module {
        factoryOf(::ProfileBreakdownWorker)

        viewModelOf(::ConnectedAccountsViewModel)

        viewModelOf(::PracticeHubViewModel)

        // UI Actions
        factory<UiAction>(named("Play")) { (text: String) -> PlayTts(text) }
        // Parameters are destructured by position, so a lookup must pass the nullable voice id
        // first and the text second.
        factory<UiAction>(named("Play(playable)")) { (playableVoiceId: String?, text: String) -> PlayXtts(playableVoiceId, text) }
        factory<UiAction>(named("Pause")) { MediaActions.PAUSE }
        factory<UiAction>(named("Resume")) { MediaActions.RESUME }
        factory<UiAction>(named("Stop")) { MediaActions.STOP }
        factory<UiAction>(named("None")) { NoOpAction() }
    }
}
