package unnamed

import com.fennolor.aimatee.domain.usecase.auth.DeleteAccountUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateNativeLanguageUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdatePreferredNameUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateUserGoalUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The settings feature's definitions: the settings and crew profile view models, the billing
 * manager (on the real Play Billing client; runs and tests may bind a stand-in
 * [BillingClientFactory]) and the settings-only use cases. [KoinDefinitions] declares them.
 */
fun Module.settingsViewModels() {
    viewModel {
        SettingsViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(),
            // The on-device support check waits on a PhonemeScorer the graph does not have yet.
            getOrNull(),
        )
    }
    viewModel { CrewProfileViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    single<BillingClientFactory> { BillingClientFactory.Play }
    // Connecting starts before the manager is handed out.
    single {
        val observeCurrentUser = get<ObserveCurrentUserUseCase>()
        SubscriptionBillingManager(androidContext(), get(), { currentUserId(observeCurrentUser) }, get())
            .also { it.start() }
    } bind BillingBackend::class
    factory { UpdateUserGoalUseCase(get()) }
    factory { UpdatePreferredNameUseCase(get()) }
    factory { UpdateNativeLanguageUseCase(get(), get()) }
    factory { DeleteAccountUseCase(get()) }
}

/** The signed-in user's id, the first one the current-user stream gives (null when signed out). */
private suspend fun currentUserId(observeCurrentUser: ObserveCurrentUserUseCase): String? =
    (withTimeoutOrNull(5_000) { observeCurrentUser(Unit).firstOrNull { it != null } } as UserProfile?)?.userId
