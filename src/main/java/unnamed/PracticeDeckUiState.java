/*
 * Immutable snapshot of a practice deck screen: deck identity and cards, progress and cap
 * counters, XP totals, per-card busy, recording and XP data, paging, notices and session details.
 * A change means a new instance, either built directly or through the static copy, which takes a
 * value for every field plus a bit mask saying which fields to keep from an existing instance.
 * canStartPractice and findFirstCompletedScore only read stored fields. equals, hashCode and
 * toString all cover the same thirty fields, so snapshots with the same content compare and hash
 * alike.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class PracticeDeckUiState {
    public final DeckStatus phase;
    /**
     * May be null; canStartPractice also treats a blank value as absent.
     */
    public final String deckDate;
    public final ImmutableList cards;
    public final int done;
    public final int cap;
    public final int used;
    public final Long capResetsAtMs;
    public final boolean complete;
    public final int sessionXp;
    public final int bonusXp;
    public final int persistedXp;
    public final Integer avgScore;
    public final int streakDays;
    public final ImmutableList results;
    public final ImmutableList busyCardIds;
    public final ImmutableList recordingCardIds;
    public final Map xpByCard;
    public final int requestedPage;
    public final boolean showUpsell;
    public final boolean dailyLimitReached;
    public final String notice;
    public final String activeCardId;
    public final SourceType mode;
    public final PracticeSession session;
    public final Map cardAttempts;
    public final ImmutableList attemptSummary;
    public final boolean unlimited;
    public final int extraDue;
    public final boolean moreBusy;
    public final boolean drillTimedOut;

    public PracticeDeckUiState(
        DeckStatus phase, String deckDate, ImmutableList cards, int done, int cap, int used,
        Long capResetsAtMs, boolean complete, int sessionXp, int bonusXp, int persistedXp, Integer avgScore,
        int streakDays, ImmutableList results, ImmutableList busyCardIds, ImmutableList recordingCardIds, Map xpByCard,
        int requestedPage, boolean showUpsell, boolean dailyLimitReached, String notice, String activeCardId,
        SourceType mode, PracticeSession session, Map cardAttempts, ImmutableList attemptSummary, boolean unlimited,
        int extraDue, boolean moreBusy, boolean drillTimedOut
    ) {
        // Only these nine are null-checked. deckDate, capResetsAtMs, avgScore, notice,
        // activeCardId and session may be null; equals treats two nulls as equal and hashCode
        // counts a null as 0.
        phase.getClass();
        cards.getClass();
        results.getClass();
        busyCardIds.getClass();
        recordingCardIds.getClass();
        xpByCard.getClass();
        mode.getClass();
        cardAttempts.getClass();
        attemptSummary.getClass();
        this.phase = phase;
        this.deckDate = deckDate;
        this.cards = cards;
        this.done = done;
        this.cap = cap;
        this.used = used;
        this.capResetsAtMs = capResetsAtMs;
        this.complete = complete;
        this.sessionXp = sessionXp;
        this.bonusXp = bonusXp;
        this.persistedXp = persistedXp;
        this.avgScore = avgScore;
        this.streakDays = streakDays;
        this.results = results;
        this.busyCardIds = busyCardIds;
        this.recordingCardIds = recordingCardIds;
        this.xpByCard = xpByCard;
        this.requestedPage = requestedPage;
        this.showUpsell = showUpsell;
        this.dailyLimitReached = dailyLimitReached;
        this.notice = notice;
        this.activeCardId = activeCardId;
        this.mode = mode;
        this.session = session;
        this.cardAttempts = cardAttempts;
        this.attemptSummary = attemptSummary;
        this.unlimited = unlimited;
        this.extraDue = extraDue;
        this.moreBusy = moreBusy;
        this.drillTimedOut = drillTimedOut;
    }

    // every bit set in flags keeps the corresponding value of self
    public static PracticeDeckUiState copy(
        PracticeDeckUiState self, DeckStatus phase, String deckDate, ImmutableList cards, int done,
        int cap, int used, Long capResetsAtMs, boolean complete, int sessionXp, int bonusXp, int persistedXp,
        Integer avgScore, int streakDays, ImmutableList results, ImmutableList busyCardIds, ImmutableList recordingCardIds,
        Map xpByCard, int requestedPage, boolean showUpsell, boolean dailyLimitReached, String notice,
        String activeCardId, SourceType mode, PracticeSession session, Map cardAttempts, ImmutableList attemptSummary,
        boolean unlimited, int extraDue, boolean moreBusy, boolean drillTimedOut, int flags
    ) {
        // Bit n of flags, in constructor parameter order from phase at 1 << 0 to drillTimedOut at
        // 1 << 29, keeps the value from self; a clear bit takes the argument. Example: flags 1 | 8
        // = 9 keeps self.phase and self.done and takes every other value from the arguments.
        phase = (flags & 1) != 0 ? self.phase : phase;
        deckDate = (flags & 2) != 0 ? self.deckDate : deckDate;
        // cards, results and attemptSummary are resolved into new locals, and only those locals
        // are checked and passed on below. Any edit to this selection must keep using them.
        ImmutableList newCards = (flags & 4) != 0 ? self.cards : cards;
        done = (flags & 8) != 0 ? self.done : done;
        cap = (flags & 16) != 0 ? self.cap : cap;
        used = (flags & 32) != 0 ? self.used : used;
        capResetsAtMs = (flags & 64) != 0 ? self.capResetsAtMs : capResetsAtMs;
        complete = (flags & 128) != 0 ? self.complete : complete;
        sessionXp = (flags & 256) != 0 ? self.sessionXp : sessionXp;
        bonusXp = (flags & 512) != 0 ? self.bonusXp : bonusXp;
        persistedXp = (flags & 1024) != 0 ? self.persistedXp : persistedXp;
        avgScore = (flags & 2048) != 0 ? self.avgScore : avgScore;
        streakDays = (flags & 4096) != 0 ? self.streakDays : streakDays;
        ImmutableList newResults = (flags & 8192) != 0 ? self.results : results;
        busyCardIds = (flags & 16384) != 0 ? self.busyCardIds : busyCardIds;
        recordingCardIds = (flags & 32768) != 0 ? self.recordingCardIds : recordingCardIds;
        xpByCard = (flags & 65536) != 0 ? self.xpByCard : xpByCard;
        requestedPage = (flags & 131072) != 0 ? self.requestedPage : requestedPage;
        showUpsell = (flags & 262144) != 0 ? self.showUpsell : showUpsell;
        dailyLimitReached = (flags & 524288) != 0 ? self.dailyLimitReached : dailyLimitReached;
        notice = (flags & 1048576) != 0 ? self.notice : notice;
        activeCardId = (flags & 2097152) != 0 ? self.activeCardId : activeCardId;
        mode = (flags & 4194304) != 0 ? self.mode : mode;
        session = (flags & 8388608) != 0 ? self.session : session;
        cardAttempts = (flags & 16777216) != 0 ? self.cardAttempts : cardAttempts;
        ImmutableList newAttemptSummary = (flags & 33554432) != 0 ? self.attemptSummary : attemptSummary;
        unlimited = (flags & 67108864) != 0 ? self.unlimited : unlimited;
        extraDue = (flags & 134217728) != 0 ? self.extraDue : extraDue;
        moreBusy = (flags & 268435456) != 0 ? self.moreBusy : moreBusy;
        drillTimedOut = (flags & 536870912) != 0 ? self.drillTimedOut : drillTimedOut;
        // The null checks run on the resolved values, so a null argument is accepted when its bit
        // takes the value from self. deckDate is among them, so the value copy ends up with must
        // be non-null.
        self.getClass();
        phase.getClass();
        deckDate.getClass();
        newCards.getClass();
        newResults.getClass();
        busyCardIds.getClass();
        recordingCardIds.getClass();
        xpByCard.getClass();
        mode.getClass();
        cardAttempts.getClass();
        newAttemptSummary.getClass();
        // Going through the constructor applies its own checks to the returned instance as well.
        return new PracticeDeckUiState(phase, deckDate, newCards, done, cap, used, capResetsAtMs, complete, sessionXp,
            bonusXp, persistedXp, avgScore, streakDays, newResults, busyCardIds, recordingCardIds, xpByCard,
            requestedPage, showUpsell, dailyLimitReached, notice, activeCardId, mode, session, cardAttempts,
            newAttemptSummary, unlimited, extraDue, moreBusy, drillTimedOut);
    }

    /**
     * True only when every gate passes: mode is TODAY, unlimited is set, complete is set, cards is
     * not empty and deckDate is neither null nor blank. Example: a completed TODAY deck with cards
     * and a date but unlimited false returns false at the second check.
     */
    public final boolean canStartPractice() {
        if (this.mode != SourceType.TODAY) return false;
        if (!this.unlimited) return false;
        if (!this.complete) return false;
        if (this.cards.isEmpty()) return false;
        // The null test comes first, so isBlank is never called on null; a value made only of
        // spaces counts as blank.
        if (this.deckDate == null || StringsKt.isBlank(this.deckDate)) return false;
        return true;
    }

    /**
     * Walks attemptSummary in order and returns the ordinal of the first entry whose isCurrent is
     * set. It returns null when no entry is current or the list is empty. Each element is cast to
     * DeckPlaySummaryUi, so an element of any other type throws ClassCastException.
     */
    public final Integer findFirstCompletedScore() {
        for (Object item : this.attemptSummary) {
            DeckPlaySummaryUi summary = (DeckPlaySummaryUi) item;
            if (!summary.isCurrent) continue;
            return summary.ordinal;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares field by field in declaration order and returns false at the first difference.
        // phase and mode are compared by reference, nullable fields through Intrinsics.areEqual,
        // which treats two nulls as equal, and lists and maps by their own equals.
        if (this == other) return true;
        if (!(other instanceof PracticeDeckUiState)) return false;

        PracticeDeckUiState another = (PracticeDeckUiState) other;
        if (this.phase != another.phase) return false;
        if (!Intrinsics.areEqual(this.deckDate, another.deckDate)) return false;
        if (!Intrinsics.areEqual(this.cards, another.cards)) return false;
        if (this.done != another.done) return false;
        if (this.cap != another.cap) return false;
        if (this.used != another.used) return false;
        if (!Intrinsics.areEqual(this.capResetsAtMs, another.capResetsAtMs)) return false;
        if (this.complete != another.complete) return false;
        if (this.sessionXp != another.sessionXp) return false;
        if (this.bonusXp != another.bonusXp) return false;
        if (this.persistedXp != another.persistedXp) return false;
        if (!Intrinsics.areEqual(this.avgScore, another.avgScore)) return false;
        if (this.streakDays != another.streakDays) return false;
        if (!Intrinsics.areEqual(this.results, another.results)) return false;
        if (!Intrinsics.areEqual(this.busyCardIds, another.busyCardIds)) return false;
        if (!Intrinsics.areEqual(this.recordingCardIds, another.recordingCardIds)) return false;
        if (!Intrinsics.areEqual(this.xpByCard, another.xpByCard)) return false;
        if (this.requestedPage != another.requestedPage) return false;
        if (this.showUpsell != another.showUpsell) return false;
        if (this.dailyLimitReached != another.dailyLimitReached) return false;
        if (!Intrinsics.areEqual(this.notice, another.notice)) return false;
        if (!Intrinsics.areEqual(this.activeCardId, another.activeCardId)) return false;
        if (this.mode != another.mode) return false;
        if (!Intrinsics.areEqual(this.session, another.session)) return false;
        if (!Intrinsics.areEqual(this.cardAttempts, another.cardAttempts)) return false;
        if (!Intrinsics.areEqual(this.attemptSummary, another.attemptSummary)) return false;
        if (this.unlimited != another.unlimited) return false;
        if (this.extraDue != another.extraDue) return false;
        if (this.moreBusy != another.moreBusy) return false;
        if (this.drillTimedOut != another.drillTimedOut) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running total in declaration order, multiplying by 31 between
        // fields, with nullable fields adding 0 when null; the last field is added without a final
        // multiply.
        int hash = this.phase.hashCode();
        hash = hash * 31;
        hash = (hash + (this.deckDate == null ? 0 : this.deckDate.hashCode())) * 31;
        hash = (hash + this.cards.hashCode()) * 31;
        hash = (hash + Integer.hashCode(this.done)) * 31;
        hash = (hash + Integer.hashCode(this.cap)) * 31;
        hash = (hash + Integer.hashCode(this.used)) * 31;
        // Splitting the add and the multiply into two statements gives the same result as the
        // one-line form used for the neighbouring fields.
        hash += this.capResetsAtMs == null ? 0 : this.capResetsAtMs.hashCode();
        hash = hash * 31;
        hash = (hash + Boolean.hashCode(this.complete)) * 31;
        hash = (hash + Integer.hashCode(this.sessionXp)) * 31;
        hash = (hash + Integer.hashCode(this.bonusXp)) * 31;
        hash = (hash + Integer.hashCode(this.persistedXp)) * 31;
        hash += this.avgScore == null ? 0 : this.avgScore.hashCode();
        hash = hash * 31;
        hash = (hash + Integer.hashCode(this.streakDays)) * 31;
        hash = (hash + this.results.hashCode()) * 31;
        hash = (hash + this.busyCardIds.hashCode()) * 31;
        hash = (hash + this.recordingCardIds.hashCode()) * 31;
        hash += this.xpByCard.hashCode();
        hash = hash * 31;
        hash = (hash + Integer.hashCode(this.requestedPage)) * 31;
        hash = (hash + Boolean.hashCode(this.showUpsell)) * 31;
        hash = (hash + Boolean.hashCode(this.dailyLimitReached)) * 31;
        hash += this.notice == null ? 0 : this.notice.hashCode();
        hash = hash * 31;
        hash += this.activeCardId == null ? 0 : this.activeCardId.hashCode();
        hash = hash * 31;
        hash += this.mode.hashCode();
        hash = hash * 31;
        hash += this.session == null ? 0 : this.session.hashCode();
        hash = hash * 31;
        hash += this.cardAttempts.hashCode();
        hash = hash * 31;
        hash = (hash + this.attemptSummary.hashCode()) * 31;
        hash = (hash + Boolean.hashCode(this.unlimited)) * 31;
        hash = (hash + Integer.hashCode(this.extraDue)) * 31;
        hash = (hash + Boolean.hashCode(this.moreBusy)) * 31;
        return hash + Boolean.hashCode(this.drillTimedOut);
    }

    @Override
    public final String toString() {
        // Writes every field as name=value in declaration order, using each list's, map's and
        // nested object's own toString.
        StringBuilder sb = new StringBuilder("PracticeDeckUiState(phase=");
        sb.append(this.phase).append(", deckDate=").append(this.deckDate)
            .append(", cards=").append(this.cards).append(", done=")
            .append(this.done).append(", cap=");
        sb.append(this.cap).append(", used=").append(this.used).append(", capResetsAtMs=");
        sb.append(this.capResetsAtMs).append(", complete=")
            .append(this.complete).append(", sessionXp=");
        sb.append(this.sessionXp).append(", bonusXp=").append(this.bonusXp).append(", persistedXp=");
        sb.append(this.persistedXp).append(", avgScore=")
            .append(this.avgScore).append(", streakDays=")
            .append(this.streakDays).append(", results=")
            .append(this.results).append(", busyCardIds=")
            .append(this.busyCardIds).append(", recordingCardIds=")
            .append(this.recordingCardIds).append(", xpByCard=")
            .append(this.xpByCard).append(", requestedPage=");
        sb.append(this.requestedPage).append(", showUpsell=");
        sb.append(this.showUpsell).append(", dailyLimitReached=").append(this.dailyLimitReached).append(", notice=");
        sb.append(this.notice).append(", activeCardId=").append(this.activeCardId).append(", mode=");
        sb.append(this.mode).append(", session=")
            .append(this.session).append(", cardAttempts=")
            .append(this.cardAttempts).append(", attemptSummary=")
            .append(this.attemptSummary).append(", unlimited=")
            .append(this.unlimited).append(", extraDue=")
            .append(this.extraDue).append(", moreBusy=")
            .append(this.moreBusy).append(", drillTimedOut=")
            .append(this.drillTimedOut).append(')');
        return sb.toString();
    }
}
