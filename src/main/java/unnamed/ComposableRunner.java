/*
 * Two-variant Function2 that re-invokes a composable with stored arguments; the constructor
 * overload used fixes kind, and kind picks the composable in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRunner implements Function2 {
    public final int kind;
    public final lb3 contentAlignment;
    public final boolean propagateMinConstraints;
    public final int changed;
    public final int stateKey;

    /**
     * Boolean-first overload: kind 1, so invoke calls BadgeComposables.showBadge.
     */
    public ComposableRunner(boolean z, lb3 contentAlignment, int i, int i2) {
        this.kind = 1;
        this.propagateMinConstraints = z;
        this.contentAlignment = contentAlignment;
        this.changed = i;
        this.stateKey = i2;
    }

    /**
     * Alignment-first overload: kind 0, so invoke calls MeetingResultUi.showAgentBadge.
     */
    public ComposableRunner(lb3 contentAlignment, boolean z, int i, int i2) {
        this.kind = 0;
        this.contentAlignment = contentAlignment;
        this.propagateMinConstraints = z;
        this.changed = i;
        this.stateKey = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                MeetingResultUi.showAgentBadge(a52.U(this.changed | 1), this.stateKey, composer, this.contentAlignment, this.propagateMinConstraints);
                return Unit.INSTANCE;

            default:
                BadgeComposables.showBadge(a52.U(this.changed | 1), this.stateKey, composer, this.contentAlignment, this.propagateMinConstraints);
                return Unit.INSTANCE;

        }

    }
}
