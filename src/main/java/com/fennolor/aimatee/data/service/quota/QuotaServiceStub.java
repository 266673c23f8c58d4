/*
 * Keeps a quota snapshot in memory and serves it as the quota repository. One MutableState per
 * instance holds a QuotaState, and observeQuota, refresh_IoAF18A and consume_0E7RQCE all read or
 * replace that shared state. Consuming replaces the snapshot with a copy whose matching usage
 * counter has grown by the given amount. A compare-and-set retry loop keeps concurrent consumes on
 * one instance from overwriting each other.
 */
package com.fennolor.aimatee.data.service.quota;

import unnamed.Continuation2;
import unnamed.CoroutineErrors;
import unnamed.DelegatingFlow;
import unnamed.Flow;
import unnamed.MutableState;
import unnamed.MutableStateFactory;
import unnamed.MutableStateImpl;
import unnamed.QuotaRepository;
import unnamed.QuotaState;
import unnamed.QuotaType;
import unnamed.Unit;

/**
 * In-memory {@link QuotaRepository}. The quota lives in a mutable state;
 * {@link #consume_0E7RQCE} bumps the counter matching the quota type.
 */
public final class QuotaServiceStub implements QuotaRepository {
    private final MutableState quota;

    {
        // The reset times are taken from the current clock at construction: now plus one day, now
        // plus seven days, and now plus thirty days for the last two. Each currentTimeMillis call
        // is read separately, so they can differ by a few milliseconds.
        quota = MutableStateFactory.create(new QuotaState(
            240,
            60,
            86400000L + System.currentTimeMillis(),
            604800000L + System.currentTimeMillis(),
            System.currentTimeMillis() + 2592000000L,
            System.currentTimeMillis() + 2592000000L));
    }

    @Override
    public Flow observeQuota() {
        // Collectors see the state through this wrapper and get each snapshot that consume_0E7RQCE
        // installs.
        return new DelegatingFlow(quota);
    }

    @Override
    public Object refresh_IoAF18A(Continuation2 continuation) {
        // Nothing is fetched here; the continuation is unused and the current snapshot is returned
        // as is.
        return ((MutableStateImpl) quota).getValue();
    }

    public Object consume_0E7RQCE(QuotaType type,
                                   int amount,
                                   Continuation2 continuation) {
        // Retry until the compare-and-set succeeds against an unchanged state.
        for (;;) {
            // This snapshot is the expected value for the compare-and-set below, so it must be
            // read fresh on every retry.
            final QuotaState prev = (QuotaState) ((MutableStateImpl) quota).getValue();
            final QuotaState next;
            // Ordinal 0 grows voiceSecondsUsedToday and ordinal 1 grows meetingsUsedThisWeek. For
            // example, ordinal 0 with 120 seconds used and an amount of 30 yields a copy holding
            // 150.
            switch (type.ordinal()) {
                case 0:
                    next = QuotaState.copyWith(
                            prev,
                            prev.voiceSecondsUsedToday + amount,
                            0,
                            2147483646);
                    break;
                case 1:
                    next = QuotaState.copyWith(
                            prev,
                            0,
                            prev.meetingsUsedThisWeek + amount,
                            2147483643);
                    break;
                default:
                    CoroutineErrors.unreachable();
                    return null;
            }
            // If another caller replaced the state after prev was read, this fails and the loop
            // recomputes from the newer value.
            if (((MutableStateImpl) quota).compareAndSet(prev, next)) return Unit.INSTANCE;
        }
    }
}
