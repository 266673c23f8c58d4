/*
 * Streams a user's mistake ledger as a list of entries by forwarding the user id to the mistake
 * repository's observeLedger; the flow is returned unchanged, and nothing in this class writes to
 * the ledger.
 */
package com.fennolor.aimatee.domain.usecase.mistake;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import java.util.List;

import unnamed.MistakeEntry;
import unnamed.MistakeRepository;

/**
 * Read-only accessor for the mistake ledger.
 */
public final class ObserveMistakeLedgerUseCase extends FlowUseCase<String, List<? extends MistakeEntry>> {
    private final MistakeRepository mistakeLedgerService;

    public ObserveMistakeLedgerUseCase(MistakeRepository mistakeLedgerService) {
        this.mistakeLedgerService = mistakeLedgerService;
    }

    @Override
    public Flow invoke(String userId) {
        return mistakeLedgerService.observeLedger(userId);
    }
}
