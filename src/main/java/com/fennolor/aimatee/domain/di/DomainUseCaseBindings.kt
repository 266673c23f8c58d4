package com.fennolor.aimatee.domain.di

import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.VoiceMemoPaScoring
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring

import com.fennolor.aimatee.data.service.pronunciation.OnDeviceScorer
import com.fennolor.aimatee.domain.usecase.pronunciation.PronTelemetry
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

import unnamed.PhonemeScorer
import unnamed.ScoringConfig2
import unnamed.SessionRepository
import unnamed.ShadowingSession

/**
 * The use-case definitions that wait on their services and model types; each moves back to
 * [domainModule] as its service comes into the build. The pronunciation ones below run on the
 * on-device scorer (OnDeviceScorer, the only PhonemeScorer, defined here too): pronunciationModule
 * calls this.
 */
fun Module.domainUseCaseBindings() {
    // Auth

    // Onboarding


    // Inbox / Chat





    // Practice

    // Dashboard

    // Pronunciation
    // The on-device scorer: the engine config as the pronunciation service has it (cached, or fetched), and the
    // model's download asked of the provisioner.
    single<PhonemeScorer> {
        val sessions = get<SessionRepository>()
        val provisioner = get<ScoringConfig2>()
        OnDeviceScorer(androidContext(), sessions::latestConfig, sessions::fetchConfig, get<PronTelemetry>(), provisioner::requestDownload)
    }
    // One shared session for the whole app. Its three dependencies are resolved only once, when it
    // is first built. If any of them is a factory, the session keeps that one instance for as long
    // as it lives instead of getting a new one per use.
    single { ShadowingSession(get(), get()) }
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
            provisioner = get(),
            scoreLocally = get(),
            sink = get(),
        )
    }
    // The two parameters before `believe` keep their defaults.
    factory {
        // Named arguments are needed here because parameters are skipped in the middle of the
        // list. A positional call could not leave the two earlier parameters at their defaults
        // while still passing `believe`.
        LocalShadowScoring(
            scoreLocally = get(),
            scorer = get(),
            pronunciation = get(),
            provisioner = get(),
            shadowing = get(),
            deviceNotice = get(),
        )
    }
}
