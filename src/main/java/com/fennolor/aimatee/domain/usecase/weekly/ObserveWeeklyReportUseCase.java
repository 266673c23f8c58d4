/*
 * Streams the latest weekly report data for one user, delegating to the weekly report repository's
 * observeLatestReport through the FlowUseCase contract.
 */
package com.fennolor.aimatee.domain.usecase.weekly;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

public final class ObserveWeeklyReportUseCase extends FlowUseCase<java.lang.String, unnamed.WeeklyReportData> {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.WeeklyReportRepository weeklyReportService;
    
    public ObserveWeeklyReportUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.WeeklyReportRepository weeklyReportService) {
        super();
        this.weeklyReportService = weeklyReportService;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public kotlinx.coroutines.flow.Flow<unnamed.WeeklyReportData> invoke(@org.jetbrains.annotations.NotNull()
    java.lang.String userId) {
        // Only the user id is passed, with no week or date, so which report counts as latest is
        // decided by the repository.
        return weeklyReportService.observeLatestReport(userId);
    }
}
