package com.fennolor.aimatee.domain.di

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase
import com.fennolor.aimatee.domain.usecase.appversion.CheckAppVersionUseCase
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
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import com.fennolor.aimatee.domain.usecase.push.UnregisterPushTokenUseCase
import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, when a type is first requested, so their order in this block
 * doesn't matter. A type with no definition in any loaded module fails only at that moment, with
 * an exception, not at startup. Each factory gives every injection site a new instance, so any
 * state inside a use case is never shared between callers. The use cases that wait on their
 * services are in [domainUseCaseBindings].
 */
val domainModule = module {
    // Activity
    factoryOf(::ReportActivityUseCase)

    // Push token registration
    factoryOf(::RegisterPushTokenUseCase)
    factoryOf(::UnregisterPushTokenUseCase)

    // Mistake ledger
    factoryOf(::ObserveMistakeLedgerUseCase)

    // Quota
    factoryOf(::ObserveQuotaUseCase)
    factoryOf(::RefreshQuotaUseCase)

    // App version check
    factoryOf(::CheckAppVersionUseCase)

    // Meetings
    factoryOf(::ScheduleMeetingUseCase)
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
}
