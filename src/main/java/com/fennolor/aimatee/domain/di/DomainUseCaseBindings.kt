package com.fennolor.aimatee.domain.di

import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.VoiceMemoPaScoring
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

import unnamed.ShadowingSession

/**
 * The use-case definitions that wait on their services and model types. [domainModule] calls this
 * once they compile; each moves back there as its service comes into the build.
 * The pronunciation ones below compile; they wait on the on-device scorer (a PhonemeScorer
 * definition, OnDeviceScorer), so nothing calls this yet.
 */
fun Module.domainUseCaseBindings() {
    // Auth

    // Onboarding


    // Inbox / Chat





    // Practice

    // Dashboard

    // Pronunciation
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
