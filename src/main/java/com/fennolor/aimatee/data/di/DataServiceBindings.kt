package com.fennolor.aimatee.data.di

import com.fennolor.aimatee.data.service.chat.VoiceMemoServiceHttpImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import unnamed.VoiceMemoApi

/**
 * The data definitions that wait on their classes: the WebSocket clients, the local stores and the
 * other HTTP services. [dataModule] calls this once they compile.
 */
fun Module.dataServiceBindings() {
    // Services
    single { VoiceMemoServiceHttpImpl(get()) } bind VoiceMemoApi::class
}
