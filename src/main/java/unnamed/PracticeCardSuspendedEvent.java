/*
 * Analytics event naming a suspended practice card's skill; it passes the skill to the base as its
 * single parameter and compares events by that skill.
 */
package unnamed;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class PracticeCardSuspendedEvent extends AnalyticsEvent {
    public static final PracticeCardSuspendedCompanion Companion = new PracticeCardSuspendedCompanion();
    public final String skill;

    public PracticeCardSuspendedEvent(String skill) {
        super("practice_card_suspended", Collections.singletonMap("skill", skill));
        // The super call must come first, so a null skill is rejected only after the parameter map
        // has been built with it.
        if (skill == null) throw new NullPointerException("skill is null");
        this.skill = skill;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PracticeCardSuspendedEvent)) return false;
        PracticeCardSuspendedEvent that = (PracticeCardSuspendedEvent) other;
        return Intrinsics.areEqual(this.skill, that.skill);
    }

    public final int hashCode() {
        // skill is never null after construction, so it is hashed directly.
        return this.skill.hashCode();
    }

    public final String toString() {
        return "PracticeCardSuspended(skill=" + this.skill + ")";
    }
}
