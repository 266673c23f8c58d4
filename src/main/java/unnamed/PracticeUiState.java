/*
 * Immutable snapshot of a practice screen: load phase, rows, due count, warmup usage, two filter
 * strings, week and streak data, today's quota, several flags, and nullable notice, error and
 * per-source ok results. No instance is ever changed; copy builds a new one from an existing state
 * plus a bit mask that chooses which fields to keep. sessionKind and hasActiveFilter derive their
 * answers from the two filter strings, which copy always carries over unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class PracticeUiState {
    public final LoadPhase loadPhase;
    public final ImmutableList rows;
    /**
     * Integer, so null and 0 are different states in equals and hashCode.
     */
    public final Integer dueCount;
    public final int warmupsUsedToday;
    public final int warmupCap;
    /**
     * copy never replaces this or deckFilter; sessionKind and hasActiveFilter derive from these
     * two.
     */
    public final String drillMistakeEntryId;
    public final String deckFilter;
    public final ImmutableList week;
    public final int streakDays;
    public final QuotaLimits today;
    public final ImmutableList pastDays;
    public final boolean showUpsell;
    public final boolean moreBusy;
    public final boolean openTodayDeck;
    public final boolean isRefreshing;
    public final String notice;
    public final PracticeSourceItem replayCard;
    public final String errorMessage;
    /**
     * Three-valued: null, true and false are told apart by equals and hashCode, as are the two
     * fields below.
     */
    public final Boolean todayDeckOk;
    public final Boolean deckHistoryOk;
    public final Boolean statsOk;

    public PracticeUiState(LoadPhase loadPhase, ImmutableList rows, Integer dueCount, int warmupsUsedToday, int warmupCap, String drillMistakeEntryId, String deckFilter, ImmutableList week, int streakDays, QuotaLimits today, ImmutableList pastDays, boolean showUpsell, boolean moreBusy, boolean openTodayDeck, boolean isRefreshing, String notice, PracticeSourceItem replayCard, String errorMessage, Boolean todayDeckOk, Boolean deckHistoryOk, Boolean statsOk) {
        // getClass() on a null reference throws NullPointerException, so these four must be
        // non-null; the other reference fields are stored as given.
        loadPhase.getClass();
        rows.getClass();
        week.getClass();
        pastDays.getClass();
        this.loadPhase = loadPhase;
        this.rows = rows;
        this.dueCount = dueCount;
        this.warmupsUsedToday = warmupsUsedToday;
        this.warmupCap = warmupCap;
        this.drillMistakeEntryId = drillMistakeEntryId;
        this.deckFilter = deckFilter;
        this.week = week;
        this.streakDays = streakDays;
        this.today = today;
        this.pastDays = pastDays;
        this.showUpsell = showUpsell;
        this.moreBusy = moreBusy;
        this.openTodayDeck = openTodayDeck;
        this.isRefreshing = isRefreshing;
        this.notice = notice;
        this.replayCard = replayCard;
        this.errorMessage = errorMessage;
        this.todayDeckOk = todayDeckOk;
        this.deckHistoryOk = deckHistoryOk;
        this.statsOk = statsOk;
    }

    /**
     * Each set bit in i keeps the source's field and each clear bit takes the argument: 1
     * loadPhase, 2 rows, 4 dueCount, 8 warmupsUsedToday, 16 warmupCap, 128 week, 256 streakDays,
     * 512 today, 1024 pastDays, 2048 showUpsell, 4096 moreBusy, 8192 openTodayDeck, then 16384 up
     * to 1048576 for isRefreshing through statsOk in declaration order. drillMistakeEntryId and
     * deckFilter are always taken from the source.
     */
    public static PracticeUiState copy(PracticeUiState practiceUiState, LoadPhase loadPhase, ImmutableList rows, Integer dueCount, int warmupsUsedToday, int warmupCap, ImmutableList week, int streakDays, QuotaLimits today, ImmutableList pastDays, boolean showUpsell, boolean moreBusy, boolean openTodayDeck, String notice, PracticeSourceItem replayCard, String errorMessage, Boolean todayDeckOk, Boolean deckHistoryOk, Boolean statsOk, int i) {
        LoadPhase loadPhase2 = (i & 1) != 0 ? practiceUiState.loadPhase : loadPhase;
        ImmutableList rows2 = (i & 2) != 0 ? practiceUiState.rows : rows;
        Integer dueCount2 = (i & 4) != 0 ? practiceUiState.dueCount : dueCount;
        int warmupsUsedToday2 = (i & 8) != 0 ? practiceUiState.warmupsUsedToday : warmupsUsedToday;
        int warmupCap2 = (i & 16) != 0 ? practiceUiState.warmupCap : warmupCap;
        String drillMistakeEntryId2 = practiceUiState.drillMistakeEntryId;
        String deckFilter2 = practiceUiState.deckFilter;
        ImmutableList week2 = (i & 128) != 0 ? practiceUiState.week : week;
        int streakDays2 = (i & 256) != 0 ? practiceUiState.streakDays : streakDays;
        QuotaLimits quotaLimits = (i & 512) != 0 ? practiceUiState.today : today;
        ImmutableList pastDays2 = (i & 1024) != 0 ? practiceUiState.pastDays : pastDays;
        boolean showUpsell2 = (i & 2048) != 0 ? practiceUiState.showUpsell : showUpsell;
        boolean moreBusy2 = (i & 4096) != 0 ? practiceUiState.moreBusy : moreBusy;
        boolean openTodayDeck2 = (i & 8192) != 0 ? practiceUiState.openTodayDeck : openTodayDeck;
        // isRefreshing has no argument, so with bit 16384 clear it becomes false; e.g. i = 16386
        // keeps rows and isRefreshing and takes every other masked field from the arguments.
        boolean isRefreshing2 = (i & 16384) != 0 ? practiceUiState.isRefreshing : false;
        String notice2 = (i & 32768) != 0 ? practiceUiState.notice : notice;
        PracticeSourceItem replayCard2 = (65536 & i) != 0 ? practiceUiState.replayCard : replayCard;
        String errorMessage2 = (131072 & i) != 0 ? practiceUiState.errorMessage : errorMessage;
        Boolean todayDeckOk2 = (262144 & i) != 0 ? practiceUiState.todayDeckOk : todayDeckOk;
        Boolean deckHistoryOk2 = (524288 & i) != 0 ? practiceUiState.deckHistoryOk : deckHistoryOk;
        Boolean statsOk2 = (i & 1048576) != 0 ? practiceUiState.statsOk : statsOk;
        practiceUiState.getClass();
        loadPhase2.getClass();
        rows2.getClass();
        week2.getClass();
        pastDays2.getClass();
        return new PracticeUiState(loadPhase2, rows2, dueCount2, warmupsUsedToday2, warmupCap2, drillMistakeEntryId2, deckFilter2, week2, streakDays2, quotaLimits, pastDays2, showUpsell2, moreBusy2, openTodayDeck2, isRefreshing2, notice2, replayCard2, errorMessage2, todayDeckOk2, deckHistoryOk2, statsOk2);
    }

    /**
     * Checks prefixes in order, case-sensitively: "meeting:" gives MEETING, "call:" gives CALL, a
     * blank filter gives null, and anything else gives SESSION, e.g. "call:7" is CALL and "deck A"
     * is SESSION.
     */
    public final SessionKind sessionKind() {
        String deckFilter = this.deckFilter;
        if (StringsKt.startsWith(deckFilter, "meeting:", false)) {
            return SessionKind.MEETING;
        }
        if (StringsKt.startsWith(deckFilter, "call:", false)) {
            return SessionKind.CALL;
        }
        if (StringsKt.isBlank(deckFilter)) {
            return null;
        }
        return SessionKind.SESSION;
    }

    /**
     * True when either the mistake-drill id or the deck filter holds a non-whitespace character.
     */
    public final boolean hasActiveFilter() {
        return !StringsKt.isBlank(this.drillMistakeEntryId) || !StringsKt.isBlank(this.deckFilter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeUiState)) {
            return false;
        }
        PracticeUiState practiceUiState = (PracticeUiState) obj;
        // Compares all twenty-one fields; loadPhase by reference, the nullable ones through
        // Intrinsics.areEqual.
        return this.loadPhase == practiceUiState.loadPhase && Intrinsics.areEqual(this.rows, practiceUiState.rows) && Intrinsics.areEqual(this.dueCount, practiceUiState.dueCount) && this.warmupsUsedToday == practiceUiState.warmupsUsedToday && this.warmupCap == practiceUiState.warmupCap && this.drillMistakeEntryId.equals(practiceUiState.drillMistakeEntryId) && this.deckFilter.equals(practiceUiState.deckFilter) && Intrinsics.areEqual(this.week, practiceUiState.week) && this.streakDays == practiceUiState.streakDays && Intrinsics.areEqual(this.today, practiceUiState.today) && Intrinsics.areEqual(this.pastDays, practiceUiState.pastDays) && this.showUpsell == practiceUiState.showUpsell && this.moreBusy == practiceUiState.moreBusy && this.openTodayDeck == practiceUiState.openTodayDeck && this.isRefreshing == practiceUiState.isRefreshing && Intrinsics.areEqual(this.notice, practiceUiState.notice) && Intrinsics.areEqual(this.replayCard, practiceUiState.replayCard) && Intrinsics.areEqual(this.errorMessage, practiceUiState.errorMessage) && Intrinsics.areEqual(this.todayDeckOk, practiceUiState.todayDeckOk) && Intrinsics.areEqual(this.deckHistoryOk, practiceUiState.deckHistoryOk) && Intrinsics.areEqual(this.statsOk, practiceUiState.statsOk);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The first fifteen fields go through Objects.hash, and the six nullable tail fields are
        // then folded in one by one, so the hash covers the same fields that equals compares.
        int flagsHash = java.util.Objects.hash(this.loadPhase, this.rows, this.dueCount, this.warmupsUsedToday, this.warmupCap, this.drillMistakeEntryId, this.deckFilter, this.week, this.streakDays, this.today, this.pastDays, this.showUpsell, this.moreBusy, this.openTodayDeck, this.isRefreshing);
        String notice = this.notice;
        // Each step adds the field's hash, with 0 for null, then multiplies by 31; e.g. a null
        // notice leaves flagsHash * 31.
        int noticeHash = (flagsHash + (notice == null ? 0 : notice.hashCode())) * 31;
        PracticeSourceItem practiceSourceItem = this.replayCard;
        int replayHash = (noticeHash + (practiceSourceItem == null ? 0 : practiceSourceItem.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        int errorHash = (replayHash + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        Boolean todayDeckOk = this.todayDeckOk;
        int todayHash = (errorHash + (todayDeckOk == null ? 0 : todayDeckOk.hashCode())) * 31;
        Boolean deckHistoryOk = this.deckHistoryOk;
        int historyHash = (todayHash + (deckHistoryOk == null ? 0 : deckHistoryOk.hashCode())) * 31;
        Boolean statsOk = this.statsOk;
        if (statsOk != null) {
            i = statsOk.hashCode();
        }
        return historyHash + i;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order.
        StringBuilder sb = new StringBuilder("PracticeUiState(loadPhase=");
        sb.append(this.loadPhase);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", dueCount=");
        sb.append(this.dueCount);
        sb.append(", warmupsUsedToday=");
        sb.append(this.warmupsUsedToday);
        sb.append(", warmupCap=");
        sb.append(this.warmupCap);
        sb.append(", drillMistakeEntryId=");
        sb.append(this.drillMistakeEntryId);
        sb.append(", deckFilter=");
        sb.append(this.deckFilter);
        sb.append(", week=");
        sb.append(this.week);
        sb.append(", streakDays=");
        sb.append(this.streakDays);
        sb.append(", today=");
        sb.append(this.today);
        sb.append(", pastDays=");
        sb.append(this.pastDays);
        sb.append(", showUpsell=");
        sb.append(this.showUpsell);
        sb.append(", moreBusy=");
        sb.append(this.moreBusy).append(", openTodayDeck=").append(this.openTodayDeck).append(", isRefreshing=");
        sb.append(this.isRefreshing);
        sb.append(", notice=");
        sb.append(this.notice);
        sb.append(", replayCard=");
        sb.append(this.replayCard);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", todayDeckOk=");
        sb.append(this.todayDeckOk);
        sb.append(", deckHistoryOk=");
        sb.append(this.deckHistoryOk);
        sb.append(", statsOk=");
        sb.append(this.statsOk);
        sb.append(")");
        return sb.toString();
    }
}
