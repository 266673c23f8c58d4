package com.fennolor.aimatee.domain.di

import com.fennolor.aimatee.domain.usecase.chat.SendMessageUseCase
import com.fennolor.aimatee.domain.usecase.meeting.CedeTurnUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingRoomUseCase
import com.fennolor.aimatee.domain.usecase.meeting.PokeMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.RaiseHandUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SendMeetingAudioUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SetMeetingPausedUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitShadowingAttemptUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.VoiceMemoPaScoring
import com.fennolor.aimatee.domain.usecase.settings.GetNotificationPrefsUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateAnalyticsConsentUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateNotificationPrefsUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateVoicePrefsUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring
import com.fennolor.aimatee.domain.usecase.shadowing.ResolveShadowLineAudioUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase
import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase
import com.fennolor.aimatee.domain.usecase.voice.ObserveCallSummaryUseCase
import com.fennolor.aimatee.domain.usecase.voice.StartVoiceCallUseCase
import com.fennolor.aimatee.domain.usecase.voice.SwitchToTextUseCase
import com.fennolor.aimatee.domain.usecase.weekly.ObserveWeeklyReportUseCase

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

import unnamed.Analytics
import unnamed.ShadowingSession

/**
 * The use-case definitions that wait on their services and model types. [domainModule] calls this
 * once they compile; each moves back there as its service comes into the build.
 */
fun Module.domainUseCaseBindings() {
    // Auth

    // Onboarding


    // Inbox / Chat
    factoryOf(::SendMessageUseCase)



    // Voice calls
    factoryOf(::StartVoiceCallUseCase)
    factoryOf(::EndVoiceCallUseCase)
    factoryOf(::ObserveCallSummaryUseCase)
    factoryOf(::SwitchToTextUseCase)

    // Meeting room
    factoryOf(::ObserveMeetingRoomUseCase)
    factoryOf(::RaiseHandUseCase)
    factoryOf(::SendMeetingAudioUseCase)
    factoryOf(::PokeMeetingUseCase)
    factoryOf(::CedeTurnUseCase)
    factoryOf(::SetMeetingPausedUseCase)


    // Practice
    // Built by hand because factoryOf would try to resolve every constructor parameter, including
    // ones with defaults. Each positional get() takes the type of the parameter in its position,
    // so any parameter after the second must have a default or this will not compile.
    factory { SubmitShadowingAttemptUseCase(get(), get()) }

    // Shadowing
    factoryOf(::SynthesizeLineUseCase)
    factoryOf(::SubmitShadowAttemptUseCase)
    factoryOf(::FetchLineStatusUseCase)
    factoryOf(::ResolveShadowLineAudioUseCase)

    // Dashboard
    factoryOf(::ObserveWeeklyReportUseCase)

    // Pronunciation
    // One shared session for the whole app. Its three dependencies are resolved only once, when it
    // is first built. If any of them is a factory, the session keeps that one instance for as long
    // as it lives instead of getting a new one per use.
    single { ShadowingSession(get(), get(), get()) }
    // A plain factory, so every resolved parameter must have a definition somewhere in the loaded
    // modules.
    factoryOf(::ScoreLocallyUseCase)
    // The trailing optional constructor parameters keep their defaults.
    factory {
        // Named arguments tie each get() to a specific parameter, and each get() is resolved by
        // that parameter's type. Every type listed here must be defined in some loaded module. A
        // new scorer is built on each injection, but any of its dependencies declared as single
        // are still shared.
        VoiceMemoPaScoring(
            pronunciation = get(),
            scorer = get(),
            scoringConfig = get(),
            asr = get(),
            store = get(),
        )
    }
    // The two parameters before `believe` keep their defaults.
    factory {
        // Named arguments are needed here because parameters are skipped in the middle of the
        // list. A positional call could not leave the two earlier parameters at their defaults
        // while still passing `believe`.
        LocalShadowScoring(
            alignment = get(),
            scoring = get(),
            asr = get(),
            grade = get(),
            phrases = get(),
            believe = get(),
        )
    }

    // Settings
    factoryOf(::GetNotificationPrefsUseCase)
    factoryOf(::UpdateNotificationPrefsUseCase)
    factoryOf(::UpdateVoicePrefsUseCase)
    factoryOf(::UpdateAnalyticsConsentUseCase)

    // Built with no get() calls, so it doesn't depend on any other definition and can be created
    // before the rest of the graph is needed. Being a single, every consumer reports through the
    // same instance.
    single { Analytics() }
}
