/*
 * Registers the domain use cases with Koin so that callers can get them by constructor injection.
 * All but two entries use factoryOf, which takes a constructor reference and fills each parameter
 * by resolving its type from the graph. This module therefore relies on other modules, loaded in
 * the same Koin context, to define the types those constructors take. PronTelemetry is the one
 * shared instance, declared with single, and SubmitShadowingAttemptUseCase is built by hand so
 * that one of its dependencies may be absent. The module holds no state of its own; it only
 * describes how each instance is made when it is requested.
 */
package com.fennolor.aimatee.domain.di

import com.fennolor.aimatee.domain.usecase.practice.SubmitShadowingAttemptUseCase
import com.fennolor.aimatee.domain.usecase.settings.GetNotificationPrefsUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateNotificationPrefsUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateVoicePrefsUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateAnalyticsConsentUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.ResolveShadowLineAudioUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase
import com.fennolor.aimatee.domain.usecase.dashboard.ObserveDashboardStatsUseCase
import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import com.fennolor.aimatee.domain.usecase.agent.FetchAgentStateUseCase
import com.fennolor.aimatee.domain.usecase.agent.ObserveAgentPresenceUseCase
import com.fennolor.aimatee.domain.usecase.agent.OverrideAgentSoulUseCase
import com.fennolor.aimatee.domain.usecase.agent.PauseAgentUseCase
import com.fennolor.aimatee.domain.usecase.agent.PickAgentSoulUseCase
import com.fennolor.aimatee.domain.usecase.agent.UnpauseAgentUseCase
import com.fennolor.aimatee.domain.usecase.appversion.CheckAppVersionUseCase
import com.fennolor.aimatee.domain.usecase.memory.DeleteMemoryEntryUseCase
import com.fennolor.aimatee.domain.usecase.memory.ForgetThreadUseCase
import com.fennolor.aimatee.domain.usecase.memory.ObserveAgentMemoryUseCase
import com.fennolor.aimatee.domain.usecase.memory.ObserveAllMemoryUseCase
import com.fennolor.aimatee.domain.usecase.meeting.DeleteMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingGoalPresetsUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingReviewUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingTranscriptUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchPrepStateUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FinalizeMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingReviewUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.StartMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SuggestMeetingGoalsUseCase
import com.fennolor.aimatee.domain.usecase.mistake.ObserveMistakeLedgerUseCase
import com.fennolor.aimatee.domain.usecase.practice.RequestPracticeWarmupUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardGradeUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAnswerUseCase
import com.fennolor.aimatee.domain.usecase.practice.ResolveShadowingAudioUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchDrillCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.SuspendPracticeItemUseCase
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDecksUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeStatsUseCase
import com.fennolor.aimatee.domain.usecase.practice.LoadCachedPracticeHubUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardChoiceUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAttemptUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.PlantInitialMemoriesUseCase
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import com.fennolor.aimatee.domain.usecase.push.UnregisterPushTokenUseCase
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase

import com.fennolor.aimatee.domain.usecase.auth.SignInWithGoogleUseCase
import com.fennolor.aimatee.domain.usecase.auth.SignInWithAppleUseCase
import com.fennolor.aimatee.domain.usecase.auth.SignInWithMagicLinkUseCase
import com.fennolor.aimatee.domain.usecase.auth.ConsumeMagicLinkUseCase
import com.fennolor.aimatee.domain.usecase.auth.SignOutUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.auth.HasCachedSessionUseCase
import com.fennolor.aimatee.domain.usecase.auth.ObserveHasSessionUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.SaveUserProfileUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveThreadMessagesUseCase
import com.fennolor.aimatee.domain.usecase.chat.ObserveInboxUseCase
import com.fennolor.aimatee.domain.usecase.chat.MarkThreadReadUseCase
import com.fennolor.aimatee.domain.usecase.chat.UnsayMessageUseCase
import com.fennolor.aimatee.domain.usecase.chat.RefreshInboxUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveArcSummariesUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentRoleArcUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentStorylineUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveStorylineRefreshSignalsUseCase
import com.fennolor.aimatee.domain.usecase.storyline.StartArcUseCase
import com.fennolor.aimatee.domain.usecase.storyline.EnsureRoleArcUseCase
import com.fennolor.aimatee.domain.usecase.storyline.SkipMissionUseCase
import com.fennolor.aimatee.domain.usecase.storyline.CompleteMissionUseCase
import com.fennolor.aimatee.domain.usecase.role.SwitchRoleUseCase
import com.fennolor.aimatee.domain.usecase.role.RestoreArchivedRoleUseCase
import com.fennolor.aimatee.domain.usecase.moderation.ReportContentUseCase
import com.fennolor.aimatee.domain.usecase.feedback.SubmitFeedbackUseCase
import com.fennolor.aimatee.domain.usecase.weekly.ObserveWeeklyReportUseCase
import com.fennolor.aimatee.domain.usecase.chat.SendMessageUseCase
import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase
import com.fennolor.aimatee.domain.usecase.voice.ObserveCallSummaryUseCase
import com.fennolor.aimatee.domain.usecase.voice.StartVoiceCallUseCase
import com.fennolor.aimatee.domain.usecase.voice.SwitchToTextUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingRoomUseCase
import com.fennolor.aimatee.domain.usecase.meeting.RaiseHandUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SendMeetingAudioUseCase
import com.fennolor.aimatee.domain.usecase.meeting.PokeMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.CedeTurnUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SetMeetingPausedUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import com.fennolor.aimatee.domain.usecase.pronunciation.FetchPhonemeStatsUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.PronTelemetry
import com.fennolor.aimatee.domain.usecase.pronunciation.SetPronunciationEnabledUseCase

/**
 * Koin resolves definitions lazily, when a type is first requested, so their order in this block
 * doesn't matter. A type with no definition in any loaded module fails only at that moment, with
 * an exception, not at startup. Each factory gives every injection site a new instance, so any
 * state inside a use case is never shared between callers. The use cases that wait on their
 * services are in [domainUseCaseBindings].
 */
val domainModule = module {
    // Storyline
    factoryOf(::ObserveArcSummariesUseCase)
    // factoryOf registers only the concrete class, with no binding to an interface or supertype,
    // so an injection site must ask for ObserveCurrentRoleArcUseCase itself; asking for a
    // supertype finds no definition.
    factoryOf(::ObserveCurrentRoleArcUseCase)
    factoryOf(::ObserveCurrentStorylineUseCase)
    factoryOf(::ObserveStorylineRefreshSignalsUseCase)
    factoryOf(::StartArcUseCase)
    factoryOf(::EnsureRoleArcUseCase)
    factoryOf(::SkipMissionUseCase)
    factoryOf(::CompleteMissionUseCase)

    // Role switching
    factoryOf(::SwitchRoleUseCase)
    // When a parameter's type is itself provided by a factory, each new SwitchRoleUseCase or
    // RestoreArchivedRoleUseCase gets its own fresh copy of that dependency. When the type is
    // provided by a single, every instance shares the same object.
    factoryOf(::RestoreArchivedRoleUseCase)

    // Content reporting
    factoryOf(::ReportContentUseCase)

    // Feedback
    factoryOf(::SubmitFeedbackUseCase)

    // Auth
    factoryOf(::SignInWithGoogleUseCase)
    // Adding a constructor parameter to any of these classes needs no edit here, because factoryOf
    // reads the constructor again at resolution time. The new parameter's type must then be
    // defined in some loaded module.
    factoryOf(::SignInWithAppleUseCase)
    factoryOf(::SignInWithMagicLinkUseCase)
    factoryOf(::ConsumeMagicLinkUseCase)
    factoryOf(::SignOutUseCase)
    factoryOf(::ObserveCurrentUserUseCase)
    factoryOf(::HasCachedSessionUseCase)
    factoryOf(::ObserveHasSessionUseCase)

    // Onboarding
    factoryOf(::SaveUserProfileUseCase)
    factoryOf(::GenerateCrewUseCase)
    factoryOf(::FetchCrewUseCase)

    // Inbox / Chat
    factoryOf(::ObserveThreadMessagesUseCase)
    // The grouping comments in this block are only for readers; Koin keys each definition by its
    // class, so moving a line between groups changes nothing at runtime.
    factoryOf(::ObserveInboxUseCase)
    factoryOf(::MarkThreadReadUseCase)
    factoryOf(::UnsayMessageUseCase)
    factoryOf(::RefreshInboxUseCase)

    // Agent soul
    factoryOf(::PickAgentSoulUseCase)
    factoryOf(::OverrideAgentSoulUseCase)

    // Memory
    factoryOf(::ObserveAgentMemoryUseCase)
    // ObserveAgentMemoryUseCase and ObserveAllMemoryUseCase are separate classes with separate
    // definitions, and each injection site receives the one whose type it names.
    factoryOf(::ObserveAllMemoryUseCase)
    factoryOf(::DeleteMemoryEntryUseCase)
    factoryOf(::ForgetThreadUseCase)
    factoryOf(::PlantInitialMemoriesUseCase)

    // Agent pause state + activity
    factoryOf(::PauseAgentUseCase)
    // Koin keeps no reference to factory instances and never disposes of them. A PauseAgentUseCase
    // or any other use case here lives only as long as the object that injected it.
    factoryOf(::UnpauseAgentUseCase)
    factoryOf(::FetchAgentStateUseCase)
    factoryOf(::ObserveAgentPresenceUseCase)

    // Activity
    factoryOf(::ReportActivityUseCase)

    // Push token registration
    factoryOf(::RegisterPushTokenUseCase)
    factoryOf(::UnregisterPushTokenUseCase)

    // Mistake ledger
    factoryOf(::ObserveMistakeLedgerUseCase)

    // Quota
    factoryOf(::ObserveQuotaUseCase)
    // ObserveQuotaUseCase and RefreshQuotaUseCase are built independently, so they do not share an
    // instance. Anything the two must agree on has to come from a dependency that is shared, such
    // as one declared with single elsewhere.
    factoryOf(::RefreshQuotaUseCase)

    // App version check
    factoryOf(::CheckAppVersionUseCase)

    // Practice
    factoryOf(::RequestPracticeWarmupUseCase)
    // SubmitFlashcardGradeUseCase and SubmitFlashcardChoiceUseCase, like the two cloze submitters
    // in this block, are distinct types that each need their own line. Dropping one leaves only
    // the injection sites of that exact type without a definition.
    factoryOf(::SubmitFlashcardGradeUseCase)
    factoryOf(::SubmitClozeAnswerUseCase)
    // ResolveShadowingAudioUseCase here and ResolveShadowLineAudioUseCase in the Shadowing block
    // are different classes, each registered on its own.
    factoryOf(::ResolveShadowingAudioUseCase)
    factoryOf(::FetchPracticeCardsUseCase)
    factoryOf(::FetchDrillCardsUseCase)
    factoryOf(::SuspendPracticeItemUseCase)
    factoryOf(::CreateTodayDeckUseCase)
    factoryOf(::FetchTodayDeckUseCase)
    factoryOf(::FetchPracticeDecksUseCase)
    factoryOf(::FetchPracticeDeckUseCase)
    factoryOf(::FetchPracticeStatsUseCase)
    // LoadCachedPracticeHubUseCase follows the same rule as the rest of this block: every
    // constructor parameter, defaulted or not, must be resolvable, or the first request for it
    // throws.
    factoryOf(::LoadCachedPracticeHubUseCase)
    factoryOf(::SubmitFlashcardChoiceUseCase)
    factoryOf(::SubmitClozeAttemptUseCase)
    // Meetings
    factoryOf(::ScheduleMeetingUseCase)
    // Meeting use cases are split between this block and the meeting-room block further down. Both
    // sit in the same module, so the split only affects how the lines read.
    factoryOf(::FetchMeetingGoalPresetsUseCase)
    factoryOf(::SuggestMeetingGoalsUseCase)
    factoryOf(::DeleteMeetingUseCase)
    factoryOf(::FetchMeetingUseCase)
    factoryOf(::FetchMeetingTranscriptUseCase)
    factoryOf(::FetchPrepStateUseCase)
    factoryOf(::ObserveMeetingsUseCase)
    factoryOf(::StartMeetingUseCase)
    factoryOf(::ObserveMeetingReviewUseCase)
    factoryOf(::FetchMeetingReviewUseCase)
    factoryOf(::FinalizeMeetingUseCase)

    // Dashboard
    factoryOf(::ObserveDashboardStatsUseCase)

    // Pronunciation
    factoryOf(::SetPronunciationEnabledUseCase)
    // SetPronunciationEnabledUseCase and FetchPhonemeStatsUseCase are factories even though
    // PronTelemetry below is a single. Any of them that takes PronTelemetry as a parameter still
    // gets the one shared telemetry object.
    factoryOf(::FetchPhonemeStatsUseCase)

    // Settings
    factoryOf(::GetNotificationPrefsUseCase)
    // The four settings use cases are independent factories, so one settings screen that injects
    // all four builds four separate objects on each injection.
    factoryOf(::UpdateNotificationPrefsUseCase)
    factoryOf(::UpdateVoicePrefsUseCase)
    factoryOf(::UpdateAnalyticsConsentUseCase)

    // Weekly report, chat send
    factoryOf(::ObserveWeeklyReportUseCase)
    factoryOf(::SendMessageUseCase)

    // Voice calls
    factoryOf(::StartVoiceCallUseCase)
    // StartVoiceCallUseCase and EndVoiceCallUseCase are separate instances even when one caller
    // injects both. State that must last from start to end of a call cannot live inside either use
    // case and has to come from a shared dependency.
    factoryOf(::EndVoiceCallUseCase)
    factoryOf(::ObserveCallSummaryUseCase)
    factoryOf(::SwitchToTextUseCase)
    // Meeting room
    factoryOf(::ObserveMeetingRoomUseCase)
    // RaiseHandUseCase, PokeMeetingUseCase, CedeTurnUseCase and SetMeetingPausedUseCase each
    // resolve their own dependencies separately when injected, with the same factory semantics as
    // every other line here.
    factoryOf(::RaiseHandUseCase)
    factoryOf(::SendMeetingAudioUseCase)
    factoryOf(::PokeMeetingUseCase)
    factoryOf(::CedeTurnUseCase)
    factoryOf(::SetMeetingPausedUseCase)
    // Shadowing
    factoryOf(::SynthesizeLineUseCase)
    // SubmitShadowAttemptUseCase is a different class from the hand-built
    // SubmitShadowingAttemptUseCase at the end of the module, and each has its own definition.
    factoryOf(::SubmitShadowAttemptUseCase)
    factoryOf(::FetchLineStatusUseCase)
    factoryOf(::ResolveShadowLineAudioUseCase)
    // Unlike the factories, single creates one PronTelemetry on first request and hands that same
    // instance to every use case or caller that asks for it, so any state it keeps is shared for
    // as long as this Koin context lives. Its single constructor argument is resolved by type with
    // get(), and startup fails at that first request if no loaded module defines that type.
    single { PronTelemetry(get()) }
    // Practice
    // Built by hand because factoryOf would try to resolve every constructor parameter, including
    // ones with defaults. Each positional get() takes the type of the parameter in its position,
    // so any parameter after the second must have a default or this will not compile.
    // LocalShadowScoring (DomainUseCaseBindings.kt, through pronunciationModule) scores the take on the device when
    // the engine can; a graph without it (getOrNull) sends the take unscored, for the server to score.
    factory { SubmitShadowingAttemptUseCase(get(), getOrNull()) }
}
