/*
 * A nested-scroll hook built around a p51 state. R handles source 1 only: it limits the vertical
 * part of the available offset to a range derived from the state, passes the negated amount to the
 * state's k.e, and reports the horizontal part unchanged next to the negated result. q0 throws
 * CancellationException when source 2 still has vertical movement left. x always wraps y86.a's
 * result for the available value in a new y86.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NestedFlingBehavior implements oh3 {
    public final p51 state;

    public NestedFlingBehavior(p51 state) {
        this.state = state;
    }

    @Override // unnamed.oh3
    public final long R(long available, int source) {
        // Every other source, and every early exit below, returns 0L, which packs two zero floats.
        if (source == 1) {
            iu3 scrollState = this.state;
            // Skips the work while m() is within 1e-6 of zero, because both bounds below scale
            // with m() and its sign.
            if (Math.abs(scrollState.m()) > 1.0E-6d) {
                // The low 32 bits of available hold the vertical float's raw bits; the high 32
                // bits, the horizontal part, are carried through to the result untouched.
                int availableY = (int) (available & 4294967295L);
                if (Math.abs(Float.intBitsToFloat(availableY)) > 0.0f) {
                    float minOffset = scrollState.m() * scrollState.p();
                    // One bound is m()*p() and the other moves away from it by n().b + n().c
                    // against the sign of m(). For example, m = -0.5, p = 100 and b + c = 40 give
                    // -50 and -50 + 40 = -10, with no swap because m is negative.
                    float maxOffset = (scrollState.n().b + scrollState.n().c) * -Math.signum(scrollState.m()) + minOffset;
                    // For positive m(), the swap keeps the first bound passed to t92.x the lower
                    // one, provided n().b + n().c is non-negative.
                    if (scrollState.m() > 0.0f) {
                        float swap = maxOffset;
                        maxOffset = minOffset;
                        minOffset = swap;
                    }
                    // The t92.x result is negated before dispatch, and the value k.e returns is
                    // negated again before it is reported.
                    float consumed = -t92.x(Float.intBitsToFloat(availableY), minOffset, maxOffset);
                    float dispatched = -scrollState.k.e(consumed);
                    // Repacks the original horizontal bits into the high word and the dispatched
                    // amount into the low word.
                    return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (available >> 32))) << 32)
                            | (Float.floatToRawIntBits(dispatched) & 4294967295L);
                }
            }
        }
        return 0L;
    }

    @Override // unnamed.oh3
    public final long q0(long consumed, long available, int source) {
        // A vertical value of -0.0f compares equal to 0.0f, so it does not cancel.
        if (source == 2 && Float.intBitsToFloat((int) (available & 4294967295L)) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0L;
    }

    @Override // unnamed.oh3
    public final Object x(long consumed, long available, wu0 continuation) {
        long remaining = y86.a(available, 0.0f, 0.0f, 2);
        return new y86(remaining);
    }
}
