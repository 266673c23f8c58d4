/*
 * Streams dashboard statistics by returning the stats observable's observeStats flow as is; the
 * Unit parameter is ignored, so the result does not depend on any input.
 */
package com.fennolor.aimatee.domain.usecase.dashboard;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.DashboardStats;
import unnamed.StatsObservable;
import kotlin.Unit;

/**
 * Streams the dashboard stats.
 */
public final class ObserveDashboardStatsUseCase extends FlowUseCase<Unit, DashboardStats> {
    private final StatsObservable service;

    public ObserveDashboardStatsUseCase(StatsObservable service) {
        this.service = service;
    }

    @Override
    public Flow invoke(Unit params) {
        return service.observeStats();
    }
}
