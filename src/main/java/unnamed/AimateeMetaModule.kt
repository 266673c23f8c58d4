package unnamed

import com.fennolor.aimatee.core.navigation.PracticeReadyBus
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The AI-mate feature: meta chat, memory dashboard, progress, practice hub, deck and warm-up. */
@JvmField
val aimateeMetaModule: Module = module {
    factory { LocalDateHolder() }
    aimateeMetaViewModels()
    single<Clock> { Clock { System.currentTimeMillis() } }
    factory { VoiceRecorder(androidContext()) }
    viewModel {
        PracticeWarmupViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<Clock>()::nowMillis,
        )
    }
    single { CheckinState() }
    viewModel { (threadId: String) ->
        ChatViewModel(
            androidApplication(), threadId, get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get<Clock>()::nowMillis,
        )
    }
    // The memory dashboard (ErrorMapper is the first commit's factory's name for its view model).
    viewModel { ErrorMapper(androidApplication(), get(), get(), get(), get(), get(), get<Clock>()::nowMillis) }
    // The progress overview: ProgressOverviewViewModel in the first commit's factory is WeeklyReportViewModel
    // (same constructor; its ReportRepository and AppSettings are the SessionRepository and AuthSession passed).
    viewModel {
        WeeklyReportViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(),
            get<Clock>()::nowMillis, get(), get(), get(),
        )
    }
    // The mistake entry and deck filter the hub opens on (positional Strings); without them, blank: the whole hub.
    viewModel { params ->
        PracticeHubViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<PracticeReadyBus>(), params.values.getOrNull(0) as String? ?: "", params.values.getOrNull(1) as String? ?: "",
            get<Clock>()::nowMillis,
        )
    }
}
