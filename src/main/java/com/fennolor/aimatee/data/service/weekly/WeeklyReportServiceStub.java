/*
 * Serves one fixed weekly report as a single-value flow. The report is rebuilt on each observe
 * call, with its timestamps taken from the clock at that moment, and the user id is ignored.
 */
package com.fennolor.aimatee.data.service.weekly;

import unnamed.CorrectionType;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.MistakeEntry;
import unnamed.WeeklyReportData;
import unnamed.WeeklyReportRepository;
import kotlinx.collections.immutable.ExtensionsKt;

/**
 * In-process seed implementation of [WeeklyReportRepository]
 * that serves a single hard-coded report.
 */
public final class WeeklyReportServiceStub implements WeeklyReportRepository {

    @Override
    public Flow observeLatestReport(String userId) {
        // seed() runs when this method is called, not when the flow is collected, so every
        // collector of one returned flow sees the same timestamps.
        return FlowKt.flowOf(seed());
    }

    private WeeklyReportData seed() {
        // Both the report period and the mistake entry are based on this one reading, so they stay
        // consistent with each other.
        long now = System.currentTimeMillis();

        // The first argument is now minus 604,800,000 ms, which is seven days. The report holds
        // one GRAMMAR mistake stamped now, with every other list empty and the numeric counters at
        // 0.
        return new WeeklyReportData(now - 604_800_000L, 3.2f, ExtensionsKt.persistentListOf(new MistakeEntry[]{new MistakeEntry("weekly-m1", "debug-user", CorrectionType.GRAMMAR, "I have went", "I went", 4, now, ExtensionsKt.persistentSetOf(new String[]{"aimatee-thread"}), null)}), "Use past simple instead of present perfect when sharing yesterday's work.", ExtensionsKt.persistentListOf(new String[]{"standup-recovery"}), ExtensionsKt.persistentListOf(), null, null, null, ExtensionsKt.persistentListOf(), 0, 0, 0, ExtensionsKt.persistentListOf(), null, ExtensionsKt.persistentListOf(), null, null, MapsKt.emptyMap(), null);
    }
}
