/*
 * In-memory mistake ledger that creates three sample entries once, when the instance is built, and
 * exposes them as a read-only state flow. The entries are timestamped relative to that moment:
 * now, one day earlier and one hour earlier. observeLedger does not use threadId, so every caller
 * sees the same list.
 */
package com.fennolor.aimatee.data.service.mistake;

import java.util.List;

import unnamed.CorrectionType;
import kotlinx.collections.immutable.PersistentSet;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.MistakeEntry;
import unnamed.MistakeRepository;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;

/**
 * Local stub: the ledger exposes a seeded in-memory list so the UI has something to render.
 */
public final class MistakeLedgerServiceStub implements MistakeRepository {
    /**
     * Seeded during construction, so the timestamps stay fixed for the instance's lifetime.
     */
    private final MutableStateFlow ledger = StateFlowKt.MutableStateFlow(seedLedger());

    private final List<MistakeEntry> seedLedger() {
        MistakeEntry[] records = new MistakeEntry[3];
        long now = System.currentTimeMillis();
        PersistentSet firstContexts = ExtensionsKt.persistentSetOf(new String[]{"aimatee-thread", "coworker:sarah"});
        CorrectionType grammar = CorrectionType.GRAMMAR;
        records[0] = new MistakeEntry("mistake-1", "debug-user", grammar, "I have went", "I went", 4, now, firstContexts, null);
        PersistentSet secondContexts = ExtensionsKt.persistentSetOf(new String[]{"coworker:sarah"});
        CorrectionType vocab = CorrectionType.VOCAB;
        // 86400000 ms is 24 hours, placing this entry one day before the first.
        records[1] = new MistakeEntry("mistake-2", "debug-user", vocab, "make a meeting", "schedule a meeting", 2,
                now - 86400000L, secondContexts, null);
        PersistentSet thirdContexts = ExtensionsKt.persistentSetOf(new String[]{"aimatee-thread"});
        CorrectionType usage = CorrectionType.USAGE;
        // 3600000 ms places this entry one hour before the first.
        records[2] = new MistakeEntry("mistake-3", "debug-user", usage, "I will do it on tomorrow", "I will do it tomorrow", 3,
                now - 3600000L, thirdContexts, null);
        return CollectionsKt.listOf(records);
    }

    @Override
    public Flow observeLedger(String threadId) {
        MutableStateFlow ledger = this.ledger;
        // asStateFlow exposes a read-only view, so observers cannot push values into the ledger.
        return FlowKt.asStateFlow(ledger);
    }
}
