/*
 * Immutable snapshot of the Today screen: a required load phase and meetings phase, a lock flag,
 * optional cards and optional counters. copy builds a variant by taking each field either from a
 * source instance or from its argument, chosen by a bitmask. equals, hashCode and toString cover
 * all twelve fields in declaration order, so a field added later must be added to all four methods
 * and to copy.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TodayUiState {

    /**
     * Required: the constructor and copy reject null through getClass, which throws
     * NullPointerException.
     */
    public final LoadPhase loadPhase;

    /**
     * Nullable; hashCode maps null to 0, and equals treats two nulls as equal.
     */
    public final Integer starsThisWeek;

    public final HeroCard hero;

    public final WarmupCard warmup;

    public final PlanBannerCard planBanner;

    /**
     * Primitive, so it is always present and is compared by value.
     */
    public final boolean meetingLocked;

    public final DeckCard deck;

    public final NextMeetingCard nextMeeting;

    /**
     * Required like loadPhase; equals compares it by reference, not through equals.
     */
    public final MeetingsPhase meetingsPhase;

    public final SuggestedCallCard suggestedCall;

    public final WeekCard week;

    /**
     * Nullable like starsThisWeek, and it is the last term added in hashCode.
     */
    public final Integer openMistakes;

    public TodayUiState(LoadPhase loadPhase, Integer starsThisWeek, HeroCard hero, WarmupCard warmup, PlanBannerCard planBanner, boolean meetingLocked, DeckCard deck, NextMeetingCard nextMeeting, MeetingsPhase meetingsPhase, SuggestedCallCard suggestedCall, WeekCard week, Integer openMistakes) {
        // Only these two references are checked here; all other reference fields may be null when
        // the object is built.
        loadPhase.getClass();
        meetingsPhase.getClass();
        this.loadPhase = loadPhase;
        this.starsThisWeek = starsThisWeek;
        this.hero = hero;
        this.warmup = warmup;
        this.planBanner = planBanner;
        this.meetingLocked = meetingLocked;
        this.deck = deck;
        this.nextMeeting = nextMeeting;
        this.meetingsPhase = meetingsPhase;
        this.suggestedCall = suggestedCall;
        this.week = week;
        this.openMistakes = openMistakes;
    }

    /**
     * A set bit in mask keeps the source's field, and a clear bit takes the argument: bit 1 is
     * loadPhase, then 2, 4 and so on up to 2048 for openMistakes. For example, mask 2049 keeps
     * loadPhase and openMistakes from source and takes the other ten fields from the arguments.
     */
    public static TodayUiState copy(TodayUiState source, LoadPhase loadPhase, Integer starsThisWeek, HeroCard hero, WarmupCard warmup, PlanBannerCard planBanner, boolean meetingLocked, DeckCard deck, NextMeetingCard nextMeeting, MeetingsPhase meetingsPhase, SuggestedCallCard suggestedCall, WeekCard week, Integer openMistakes, int mask) {
        LoadPhase loadPhase2 = (mask & 1) != 0 ? source.loadPhase : loadPhase;
        Integer starsThisWeek2 = (mask & 2) != 0 ? source.starsThisWeek : starsThisWeek;
        HeroCard hero2 = (mask & 4) != 0 ? source.hero : hero;
        WarmupCard warmup2 = (mask & 8) != 0 ? source.warmup : warmup;
        PlanBannerCard planBanner2 = (mask & 16) != 0 ? source.planBanner : planBanner;
        boolean meetingLocked2 = (mask & 32) != 0 ? source.meetingLocked : meetingLocked;
        DeckCard deck2 = (mask & 64) != 0 ? source.deck : deck;
        NextMeetingCard nextMeeting2 = (mask & 128) != 0 ? source.nextMeeting : nextMeeting;
        MeetingsPhase meetingsPhase2 = (mask & 256) != 0 ? source.meetingsPhase : meetingsPhase;
        SuggestedCallCard suggestedCall2 = (mask & 512) != 0 ? source.suggestedCall : suggestedCall;
        WeekCard week2 = (mask & 1024) != 0 ? source.week : week;
        Integer openMistakes2 = (mask & 2048) != 0 ? source.openMistakes : openMistakes;
        // With mask 0 no field of source is read above, so this call still rejects a null source
        // with NullPointerException.
        source.getClass();
        // The checks run on the chosen values, so a clear bit with a null loadPhase or
        // meetingsPhase argument fails here.
        loadPhase2.getClass();
        meetingsPhase2.getClass();
        return new TodayUiState(loadPhase2, starsThisWeek2, hero2, warmup2, planBanner2, meetingLocked2, deck2, nextMeeting2, meetingsPhase2, suggestedCall2, week2, openMistakes2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TodayUiState)) return false;
        TodayUiState that = (TodayUiState) o;
        // loadPhase and meetingsPhase are compared by identity and the primitive flag by value;
        // the nullable fields go through Intrinsics.areEqual, where null equals only null.
        if (this.loadPhase != that.loadPhase) return false;
        if (!Intrinsics.areEqual(this.starsThisWeek, that.starsThisWeek)) return false;
        if (!Intrinsics.areEqual(this.hero, that.hero)) return false;
        if (!Intrinsics.areEqual(this.warmup, that.warmup)) return false;
        if (!Intrinsics.areEqual(this.planBanner, that.planBanner)) return false;
        if (this.meetingLocked != that.meetingLocked) return false;
        if (!Intrinsics.areEqual(this.deck, that.deck)) return false;
        if (!Intrinsics.areEqual(this.nextMeeting, that.nextMeeting)) return false;
        if (this.meetingsPhase != that.meetingsPhase) return false;
        if (!Intrinsics.areEqual(this.suggestedCall, that.suggestedCall)) return false;
        // week is compared by calling its own equals, so this path requires a non-null week on
        // this instance.
        if (!this.week.equals(that.week)) return false;
        return Intrinsics.areEqual(this.openMistakes, that.openMistakes);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running sum by 31 before adding the next field, and null fields
        // add 0.
        int h = this.loadPhase.hashCode() * 31;
        h = (h + (this.starsThisWeek == null ? 0 : this.starsThisWeek.hashCode())) * 31;
        h = (h + (this.hero == null ? 0 : this.hero.hashCode())) * 31;
        h = (h + (this.warmup == null ? 0 : this.warmup.hashCode())) * 31;
        // meetingLocked is folded in on the same line as planBanner, taking its own factor of 31
        // between them.
        h = ((h + (this.planBanner == null ? 0 : this.planBanner.hashCode())) * 31 + Boolean.hashCode(this.meetingLocked)) * 31;
        h = (h + (this.deck == null ? 0 : this.deck.hashCode())) * 31;
        h = (h + (this.nextMeeting == null ? 0 : this.nextMeeting.hashCode())) * 31;
        h = (this.meetingsPhase.hashCode() + h) * 31;
        h = (h + (this.suggestedCall == null ? 0 : this.suggestedCall.hashCode())) * 31;
        h = (this.week.hashCode() + h) * 31;
        return h + (this.openMistakes == null ? 0 : this.openMistakes.hashCode());
    }

    @Override
    public String toString() {
        // Output lists the fields in declaration order, e.g. TodayUiState(loadPhase=..., ...,
        // openMistakes=null) when the last counter is absent.
        StringBuilder sb = new StringBuilder("TodayUiState(loadPhase=");
        sb.append(this.loadPhase);
        sb.append(", starsThisWeek=");
        sb.append(this.starsThisWeek);
        sb.append(", hero=");
        sb.append(this.hero);
        sb.append(", warmup=");
        sb.append(this.warmup);
        sb.append(", planBanner=");
        sb.append(this.planBanner);
        sb.append(", meetingLocked=");
        sb.append(this.meetingLocked);
        sb.append(", deck=");
        sb.append(this.deck);
        sb.append(", nextMeeting=");
        sb.append(this.nextMeeting);
        sb.append(", meetingsPhase=");
        sb.append(this.meetingsPhase);
        sb.append(", suggestedCall=");
        sb.append(this.suggestedCall);
        sb.append(", week=");
        sb.append(this.week);
        sb.append(", openMistakes=");
        sb.append(this.openMistakes);
        sb.append(')');
        return sb.toString();
    }
}
