package com.fennolor.aimatee.core.navigation;

import unnamed.Action;
import unnamed.DefaultMarker;
import unnamed.Thunk;

/**
 * Records a meeting exit and later reports, once, how much of the 800 ms grace window remains.
 */
public final class MeetingExitGuard {

    private final Action nowMs;

    private volatile long exitAtMs;

    public static final long GRACE_MS = 800L;

    public static final Companion Companion = new Companion((DefaultMarker) null);

    public MeetingExitGuard(Action nowMs) {
        this.nowMs = nowMs;
    }

    public MeetingExitGuard() {
        this(null, 1, null);
    }

    public MeetingExitGuard(Action nowMs, int mask, DefaultMarker defaultConstructorMarker) {
        // Bit 0 of mask replaces nowMs with the default clock.
        this((mask & 1) != 0 ? new Thunk(8) : nowMs);
    }

    private static final long currentTimeMs() {
        return System.currentTimeMillis();
    }

    public static long systemTimeMs() {
        return currentTimeMs();
    }

    public final void markMeetingExit() {
        this.exitAtMs = ((Number) this.nowMs.invoke()).longValue();
    }

    public final long consumeGraceMs() {
        long t0 = this.exitAtMs;
        // Zero means no exit was recorded, so a clock reading of exactly 0 counts as none.
        if (t0 == 0) {
            return 0;
        }
        this.exitAtMs = 0;
        long elapsed = ((Number) this.nowMs.invoke()).longValue() - t0;
        // An exit at 1000 consumed at 1300 returns 500. A backward clock or 800 ms or more elapsed
        // returns 0.
        return (elapsed >= 0 && elapsed < GRACE_MS) ? (GRACE_MS - elapsed) : 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultMarker defaultConstructorMarker) {
            this();
        }
    }
}
