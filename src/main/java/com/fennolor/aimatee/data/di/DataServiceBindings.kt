package com.fennolor.aimatee.data.di

import com.fennolor.aimatee.data.service.billing.BillingServiceHttpImpl
import com.fennolor.aimatee.data.service.pronunciation.PronunciationServiceHttpImpl
import com.fennolor.aimatee.data.service.weekly.WeeklyReportServiceHttpImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import unnamed.PlanPurchaseService
import unnamed.SessionRepository
import unnamed.WeeklyReportRepository

/**
 * The data definitions that wait on their classes: the WebSocket clients, the local stores and the
 * other HTTP services. [dataModule] calls this once they compile.
 */
fun Module.dataServiceBindings() {
    // Services
    single { BillingServiceHttpImpl(get()) } bind PlanPurchaseService::class
    single { PronunciationServiceHttpImpl(get()) } bind SessionRepository::class
    single { WeeklyReportServiceHttpImpl(get()) } bind WeeklyReportRepository::class
}
