/*
 * Tracks a grace period after a meeting exit. markMeetingExit stores a clock reading;
 * consumeGraceMs reads and clears it and returns what remains of GRACE_MS, so each mark counts
 * once. The clock defaults to System.currentTimeMillis.
 */
package com.fennolor.aimatee.core.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;

public final class MeetingExitGuard {

    private final Function0 nowMs;

    private volatile long exitAtMs;

    public static final long GRACE_MS = 800L;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public MeetingExitGuard(Function0 nowMs) {
        this.nowMs = nowMs;
    }

    public MeetingExitGuard() {
        this(null, 1, null);
    }

    public MeetingExitGuard(Function0 nowMs, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 set in mask means no clock was given, and the no-argument constructor passes
        // exactly that.
        this((mask & 1) != 0 ? (Function0) MeetingExitGuard::systemTimeMs : nowMs);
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
        if (t0 == 0) {
            return 0;
        }
        this.exitAtMs = 0;
        long elapsed = ((Number) this.nowMs.invoke()).longValue() - t0;
        // A mark at 10000 read at 10300 gives 500. An elapsed time of 800 or more, or a negative
        // one from a clock set back, gives 0.
        return (elapsed >= 0 && elapsed < GRACE_MS) ? (GRACE_MS - elapsed) : 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
