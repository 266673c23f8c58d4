/*
 * Analytics event "practice_card_rendered" that sends card_type and skill as properties. It also
 * keeps both values as fields, which drive equals, hashCode and toString.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PracticeCardRendered extends AnalyticsEvent {
    public static final PracticeCardCompanion Companion = new PracticeCardCompanion();
    public final String cardType;
    public final String skill;

    public PracticeCardRendered(String cardType, String skill) {
        // The property map and the fields are built from the same two arguments, so they always
        // agree.
        super("practice_card_rendered", MapsKt.mapOf(new Pair("card_type", cardType), new Pair("skill", skill)));
        this.cardType = cardType;
        this.skill = skill;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }if(!(other instanceof PracticeCardRendered)) {
            return false;
        }if(!Intrinsics.areEqual(this.cardType, ((PracticeCardRendered)other).cardType)) {
            return false;
        }if(!Intrinsics.areEqual(this.skill, ((PracticeCardRendered)other).skill)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode() directly on both fields, so it expects both to be non-null.
        int hashCode = this.cardType.hashCode();
        return hashCode * 31 + this.skill.hashCode();
    }

    @Override
    public final String toString() {
        String prefix = "PracticeCardRendered(cardType=";
        String skillLabel = ", skill=";
        return prefix + this.cardType + skillLabel + this.skill + ")";
    }
}
