package com.fennolor.aimatee.data.service.mistake;

import java.util.List;

import unnamed.CorrectionType;
import unnamed.DelegatingFlow;
import unnamed.Flow;
import unnamed.ImmutableHashSet;
import unnamed.LocalProfileStore;
import unnamed.MistakeRecord;
import unnamed.MistakeRepository;
import unnamed.MutableStateFactory;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;

/**
 * Local stub: the ledger exposes a seeded in-memory list so the UI has something to render.
 */
public final class MistakeLedgerServiceStub implements MistakeRepository {
    /**
     * The seed list is built once, when the stub is constructed.
     */
    private final LocalProfileStore ledger = MutableStateFactory.create(seedLedger());

    private final List<MistakeRecord> seedLedger() {
        MistakeRecord[] records = new MistakeRecord[3];
        // Timestamps are relative to construction: 86400000 ms is one day earlier and 3600000 ms
        // is one hour earlier.
        long now = System.currentTimeMillis();
        ImmutableHashSet firstContexts = ExtensionsKt.persistentSetOf(new String[]{"aimatee-thread", "coworker:sarah"});
        CorrectionType grammar = CorrectionType.GRAMMAR;
        records[0] = new MistakeRecord("mistake-1", "debug-user", grammar, "I have went", "I went", 4, now, firstContexts, null);
        ImmutableHashSet secondContexts = ExtensionsKt.persistentSetOf(new String[]{"coworker:sarah"});
        CorrectionType vocab = CorrectionType.VOCAB;
        records[1] = new MistakeRecord("mistake-2", "debug-user", vocab, "make a meeting", "schedule a meeting", 2,
                now - 86400000L, secondContexts, null);
        ImmutableHashSet thirdContexts = ExtensionsKt.persistentSetOf(new String[]{"aimatee-thread"});
        CorrectionType usage = CorrectionType.USAGE;
        records[2] = new MistakeRecord("mistake-3", "debug-user", usage, "I will do it on tomorrow", "I will do it tomorrow", 3,
                now - 3600000L, thirdContexts, null);
        return CollectionsKt.listOf(records);
    }

    @Override
    public Flow observeLedger(String threadId) {
        LocalProfileStore ledger = this.ledger;
        return new DelegatingFlow(ledger);
    }
}
