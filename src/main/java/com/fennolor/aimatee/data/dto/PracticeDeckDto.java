package com.fennolor.aimatee.data.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.AppHelpers;
import unnamed.CardStatus;
import unnamed.CardType;
import unnamed.DeckSnapshot;
import unnamed.PracticeOutcome;
import unnamed.PracticeAttemptRef;
import unnamed.PracticeCardData;
import unnamed.PracticeCardResult;
import unnamed.PracticeStats;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.Objects;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.functions.Function0;

/**
 * Immutable value holder: every field is public final and set once by the masked constructor, and
 * equals and hashCode compare all 25 of them.
 */
@Serializable
public final class PracticeDeckDto {
    /**
     * Shared entry point whose serializer() returns the singleton $serializer, so callers never
     * construct a serializer themselves.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position, matching the descriptor order in $serializer; only the list
     * elements at 8, 9, 16 and 17 have entries, every other slot is null because
     * childSerializers() builds those serializers inline.
     */
    public static final Lazy[] $childSerializers;
    public final String deckDate;
    public final int total;
    public final int done;
    public final Double avgScore;
    public final int xp;
    public final int cap;
    public final int used;
    public final boolean complete;
    public final List cards;
    public final List cardResults;
    public final PracticeStatsDto stats;
    public final String reason;
    public final String sessionId;
    public final Integer attemptNo;
    /**
     * Defaults to 1 rather than 0 when absent, and serialize omits it only when it equals 1.
     */
    public final int attemptCount;
    public final LatestAttemptDto latestAttempt;
    public final List sessions;
    public final List cardAttempts;
    public final boolean generating;
    public final int pendingCards;
    public final boolean unlimited;
    public final int extraDue;
    public final Integer moreAdded;
    public final boolean dailyLimitReached;
    public final String dailyLimitResetsAt;

    static {
        // Deferred so the element serializer for PracticeCardDto is looked up only on first use of
        // this slot rather than during class initialization.
        Function0 cardsFactory = () -> new ArrayListSerializer(PracticeCardDto.$serializer.INSTANCE);
        // PUBLICATION lets concurrent first calls each run the factory, but every caller then sees
        // the single value that was published first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Position in this array is the element index, so slots 8, 9, 16 and 17 must stay aligned
        // with cards, card_results, sessions and card_attempts in the descriptor; moving an
        // element requires moving its slot too.
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null,
                LazyKt.lazy(mode, cardsFactory), LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, null,
                null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(DeckSessionDto.$serializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(DeckCardAttemptDto.$serializer.INSTANCE)),
                null, null, null, null, null, null, null};
    }

    // Bit n of seen is set when element n was present in the input; absent elements get their defaults.
    public PracticeDeckDto(int seen, String deckDate, int total, int done, Double avgScore, int xp, int cap, int used, boolean complete, List cards, List cardResults, PracticeStatsDto stats, String reason, String sessionId, Integer attemptNo, int attemptCount, LatestAttemptDto latestAttempt, List sessions, List cardAttempts, boolean generating, int pendingCards, boolean unlimited, int extraDue, Integer moreAdded, boolean dailyLimitReached, String dailyLimitResetsAt) {
        // Bit n is 1 shifted left by n, so element 0 tests 1, element 8 tests 256, and element 24
        // tests 16777216; when a bit is clear, the argument value is ignored even if it is
        // non-null.
        if ((seen & 1) == 0) {
            this.deckDate = "";
        } else {
            this.deckDate = deckDate;
        }

        if ((seen & 2) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }

        if ((seen & 4) == 0) {
            this.done = 0;
        } else {
            this.done = done;
        }

        if ((seen & 8) == 0) {
            this.avgScore = null;
        } else {
            this.avgScore = avgScore;
        }

        if ((seen & 16) == 0) {
            this.xp = 0;
        } else {
            this.xp = xp;
        }

        if ((seen & 32) == 0) {
            this.cap = 0;
        } else {
            this.cap = cap;
        }

        if ((seen & 64) == 0) {
            this.used = 0;
        } else {
            this.used = used;
        }

        if ((seen & 128) == 0) {
            this.complete = false;
        } else {
            this.complete = complete;
        }

        // One empty list instance serves as the default for all four list fields when their bits
        // are clear.
        List emptyList = CollectionsKt.emptyList();
        if ((seen & 256) == 0) {
            this.cards = emptyList;
        } else {
            this.cards = cards;
        }

        if ((seen & 512) == 0) {
            this.cardResults = emptyList;
        } else {
            this.cardResults = cardResults;
        }

        if ((seen & 1024) == 0) {
            this.stats = null;
        } else {
            this.stats = stats;
        }

        if ((seen & 2048) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }

        if ((seen & 4096) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }

        if ((seen & 8192) == 0) {
            this.attemptNo = null;
        } else {
            this.attemptNo = attemptNo;
        }

        // The absent default here is 1, so a payload without attempt_count reports a single
        // attempt even though the deserializer's local starts at 0.
        if ((seen & 16384) == 0) {
            this.attemptCount = 1;
        } else {
            this.attemptCount = attemptCount;
        }

        if ((seen & 32768) == 0) {
            this.latestAttempt = null;
        } else {
            this.latestAttempt = latestAttempt;
        }

        if ((seen & 65536) == 0) {
            this.sessions = emptyList;
        } else {
            this.sessions = sessions;
        }

        if ((seen & 131072) == 0) {
            this.cardAttempts = emptyList;
        } else {
            this.cardAttempts = cardAttempts;
        }

        if ((seen & 262144) == 0) {
            this.generating = false;
        } else {
            this.generating = generating;
        }

        if ((seen & 524288) == 0) {
            this.pendingCards = 0;
        } else {
            this.pendingCards = pendingCards;
        }

        if ((seen & 1048576) == 0) {
            this.unlimited = false;
        } else {
            this.unlimited = unlimited;
        }

        if ((seen & 2097152) == 0) {
            this.extraDue = 0;
        } else {
            this.extraDue = extraDue;
        }

        if ((seen & 4194304) == 0) {
            this.moreAdded = null;
        } else {
            this.moreAdded = moreAdded;
        }

        if ((seen & 8388608) == 0) {
            this.dailyLimitReached = false;
        } else {
            this.dailyLimitReached = dailyLimitReached;
        }

        // Bit 24 is the highest one used; the 25 elements fit in a single int mask, so no second
        // mask word is needed.
        if ((seen & 16777216) == 0) {
            this.dailyLimitResetsAt = null;
        } else {
            this.dailyLimitResetsAt = dailyLimitResetsAt;
        }

    }

    /**
     * Builds the domain snapshot in the argument order DeckSnapshot expects. Lists are mapped
     * element by element and wrapped as immutable lists, blank strings become null, negative
     * counters become 0, and total and done are recomputed from the cards when the payload gave no
     * positive total.
     */
    public final DeckSnapshot toDomain() {
        List<PracticeCardDto> cardDtos = (List<PracticeCardDto>) this.cards;
        // For a List this sizes the buffer to the list size; the fallback of 10 applies only to
        // iterables without a known size.
        ArrayList<PracticeCardData> cards2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardDtos, 10));
        for (PracticeCardDto dto : cardDtos) {
            cards2.add(dto.toDomain());
        }
        // A positive total from the payload wins; with total 0 or negative the card count is used
        // instead, e.g. total -1 with 7 cards gives 7.
        int total2 = this.total > 0 ? this.total : cards2.size();
        int done2;
        // done follows the same rule as total: a positive payload total keeps the payload's done
        // unchanged; otherwise done is recounted as the number of mapped cards whose status is
        // COMPLETED, e.g. 3 completed out of 7 gives 3.
        if (this.total > 0) {
            done2 = this.done;
        } else if (cards2.isEmpty()) {
            done2 = 0;
        } else {
            done2 = 0;
            for (PracticeCardData card : cards2) {
                // The pre-increment runs only for completed cards, and a result below zero means
                // the int count wrapped past Integer.MAX_VALUE, which throws instead of returning
                // a negative count.
                if (card.status == CardStatus.COMPLETED && ++done2 < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        Double avg = this.avgScore;
        // The Java cast truncates toward zero, so 87.9 becomes 87 and -2.5 becomes -2; NaN becomes
        // 0 and values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE. A null
        // average stays null.
        Integer avgInt = avg != null ? Integer.valueOf((int) avg.doubleValue()) : null;
        ImmutableList cardList = ExtensionsKt.toImmutableList(cards2);
        List<String> results = (List<String>) this.cardResults;
        ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        for (String result : results) {
            // Each raw string is parsed independently, so the category list has exactly as many
            // entries as cardResults, in the same order.
            categories.add(PracticeOutcome.parse(result));
        }
        ImmutableList categoryList = ExtensionsKt.toImmutableList(categories);
        PracticeStatsDto statsDto = this.stats;
        // A missing stats object turns into a zero-valued PracticeStats, so the snapshot always
        // carries a non-null stats value.
        PracticeStats stats2 = statsDto != null ? statsDto.toModel() : new PracticeStats(0, 0, 0, 0, null);
        String str = this.reason;
        // Blank strings such as "   " are treated the same as null, so consumers only need to
        // check for null.
        String reason2 = str != null && !StringsKt.isBlank(str) ? str : null;
        String str2 = this.sessionId;
        String sessionId2 = str2 != null && !StringsKt.isBlank(str2) ? str2 : null;
        LatestAttemptDto latestAttemptDto = this.latestAttempt;
        PracticeAttemptRef latestAttempt2 = null;
        if (latestAttemptDto != null) {
            String str3 = latestAttemptDto.sessionId;
            if (str3 == null || StringsKt.isBlank(str3)) {
                str3 = null;
            }
            // A latest attempt object that is present always yields a reference, even when its
            // session id is blank; only the id is nulled, and attemptNo is passed through
            // unchanged.
            latestAttempt2 = new PracticeAttemptRef(str3, latestAttemptDto.attemptNo);
        }
        List<DeckSessionDto> sessionDtos = (List<DeckSessionDto>) this.sessions;
        ArrayList sessions2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessionDtos, 10));
        for (DeckSessionDto session : sessionDtos) {
            sessions2.add(session.toDomain());
        }
        ImmutableList sessionList = ExtensionsKt.toImmutableList(sessions2);
        List<DeckCardAttemptDto> attemptDtos = (List<DeckCardAttemptDto>) this.cardAttempts;
        ArrayList attempts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attemptDtos, 10));
        for (DeckCardAttemptDto attempt : attemptDtos) {
            String str5 = attempt.sessionId;
            if (str5 == null || StringsKt.isBlank(str5)) {
                str5 = null;
            }
            Object type;
            try {
                type = CardType.valueOf(attempt.cardType.toUpperCase(Locale.ROOT));
            } catch (Throwable error) {
                type = new Result.Failure(error);
            }
            // A failed lookup falls back to CardType.UNKNOWN, so a single unrecognized card type
            // never discards the whole attempt list.
            if (type instanceof Result.Failure) {
                type = CardType.UNKNOWN;
            }
            // Every other attempt field, including score, correct and xpAwarded, is copied without
            // validation; only the session id and card type are normalized above.
            attempts.add(new PracticeCardResult(attempt.attemptId, str5, attempt.attemptNo, attempt.seqInSession, attempt.cardId, attempt.position, (CardType) type, attempt.kind, attempt.choiceIndex, attempt.score, attempt.correct, attempt.xpAwarded, attempt.createdAt));
        }
        ImmutableList attemptList = ExtensionsKt.toImmutableList(attempts);
        int pendingCount = this.pendingCards;
        // Negative pending and extra-due counts are raised to 0, e.g. -3 becomes 0 while 4 stays
        // 4.
        if (pendingCount < 0) {
            pendingCount = 0;
        }
        int extraDueCount = this.extraDue;
        if (extraDueCount < 0) {
            extraDueCount = 0;
        }
        Integer added = this.moreAdded;
        // moreAdded keeps null as null but clamps negative values, so -2 becomes 0 and 5 stays 5.
        Integer moreAdded2 = added != null ? Integer.valueOf(added < 0 ? 0 : added) : null;
        Long resetsAt = null;
        String str7 = this.dailyLimitResetsAt;
        if (str7 != null) {
            if (StringsKt.isBlank(str7)) {
                str7 = null;
            }
            // A blank string is skipped without parsing; a parsed time of 0 or earlier is treated
            // as no reset time, leaving resetsAt null.
            if (str7 != null && (resetsAt = AppHelpers.parseDateToEpochMillis(str7)) <= 0) {
                resetsAt = null;
            }
        }
        // Fields that need no normalization, such as deckDate, xp, cap, used, complete, attemptNo
        // and attemptCount, are passed straight from the DTO.
        return new DeckSnapshot(this.deckDate, total2, done2, avgInt, this.xp, this.cap, this.used, this.complete, cardList, categoryList, stats2, reason2, sessionId2, this.attemptNo, this.attemptCount, latestAttempt2, sessionList, attemptList, this.generating, pendingCount, this.unlimited, extraDueCount, moreAdded2, this.dailyLimitReached, resetsAt);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeDeckDto)) {
            return false;
        }
        PracticeDeckDto practiceDeckDto = (PracticeDeckDto) other;
        if (!Intrinsics.areEqual(this.deckDate, practiceDeckDto.deckDate)) {
            return false;
        }
        if (this.total != practiceDeckDto.total) {
            return false;
        }
        if (this.done != practiceDeckDto.done) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avgScore, practiceDeckDto.avgScore)) {
            return false;
        }
        if (this.xp != practiceDeckDto.xp) {
            return false;
        }
        if (this.cap != practiceDeckDto.cap) {
            return false;
        }
        if (this.used != practiceDeckDto.used) {
            return false;
        }
        if (this.complete != practiceDeckDto.complete) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cards, practiceDeckDto.cards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardResults, practiceDeckDto.cardResults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stats, practiceDeckDto.stats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, practiceDeckDto.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, practiceDeckDto.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attemptNo, practiceDeckDto.attemptNo)) {
            return false;
        }
        if (this.attemptCount != practiceDeckDto.attemptCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestAttempt, practiceDeckDto.latestAttempt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessions, practiceDeckDto.sessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardAttempts, practiceDeckDto.cardAttempts)) {
            return false;
        }
        if (this.generating != practiceDeckDto.generating) {
            return false;
        }
        if (this.pendingCards != practiceDeckDto.pendingCards) {
            return false;
        }
        if (this.unlimited != practiceDeckDto.unlimited) {
            return false;
        }
        if (this.extraDue != practiceDeckDto.extraDue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreAdded, practiceDeckDto.moreAdded)) {
            return false;
        }
        if (this.dailyLimitReached != practiceDeckDto.dailyLimitReached) {
            return false;
        }
        if (Intrinsics.areEqual(this.dailyLimitResetsAt, practiceDeckDto.dailyLimitResetsAt)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.deckDate);
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + Integer.hashCode(this.done);
        result = result * 31 + Objects.hashCode(this.avgScore);
        result = result * 31 + Integer.hashCode(this.xp);
        result = result * 31 + Integer.hashCode(this.cap);
        result = result * 31 + Integer.hashCode(this.used);
        result = result * 31 + Boolean.hashCode(this.complete);
        result = result * 31 + Objects.hashCode(this.cards);
        result = result * 31 + Objects.hashCode(this.cardResults);
        result = result * 31 + Objects.hashCode(this.stats);
        result = result * 31 + Objects.hashCode(this.reason);
        result = result * 31 + Objects.hashCode(this.sessionId);
        result = result * 31 + Objects.hashCode(this.attemptNo);
        result = result * 31 + Integer.hashCode(this.attemptCount);
        result = result * 31 + Objects.hashCode(this.latestAttempt);
        result = result * 31 + Objects.hashCode(this.sessions);
        result = result * 31 + Objects.hashCode(this.cardAttempts);
        result = result * 31 + Boolean.hashCode(this.generating);
        result = result * 31 + Integer.hashCode(this.pendingCards);
        result = result * 31 + Boolean.hashCode(this.unlimited);
        result = result * 31 + Integer.hashCode(this.extraDue);
        result = result * 31 + Objects.hashCode(this.moreAdded);
        result = result * 31 + Boolean.hashCode(this.dailyLimitReached);
        result = result * 31 + Objects.hashCode(this.dailyLimitResetsAt);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field by its Kotlin name rather than its serial name, with lists and nested
        // DTOs rendered by their own toString.
        return "PracticeDeckDto(deckDate=" + this.deckDate + ", total=" + this.total + ", done=" + this.done + ", avgScore=" + this.avgScore + ", xp=" + this.xp + ", cap=" + this.cap + ", used=" + this.used + ", complete=" + this.complete + ", cards=" + this.cards + ", cardResults=" + this.cardResults + ", stats=" + this.stats + ", reason=" + this.reason + ", sessionId=" + this.sessionId + ", attemptNo=" + this.attemptNo + ", attemptCount=" + this.attemptCount + ", latestAttempt=" + this.latestAttempt + ", sessions=" + this.sessions + ", cardAttempts=" + this.cardAttempts + ", generating=" + this.generating + ", pendingCards=" + this.pendingCards + ", unlimited=" + this.unlimited + ", extraDue=" + this.extraDue + ", moreAdded=" + this.moreAdded + ", dailyLimitReached=" + this.dailyLimitReached + ", dailyLimitResetsAt=" + this.dailyLimitResetsAt + ")";
    }

    /**
     * Reads and writes PracticeDeckDto element by element against the descriptor below, leaving
     * the format itself to the Decoder and Encoder it is given.
     */
    public static final class $serializer implements GeneratedSerializer<PracticeDeckDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The declared count of 25 must equal the number of addElement calls and the
            // constructor's field count, because element indexes 0 to 24 drive both the switch in
            // deserialize and the bitmask.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.fennolor.aimatee.data.dto.PracticeDeckDto", INSTANCE, 25);
            // The second argument marks each element optional, so a payload may leave out any key,
            // including deck_date, without a missing-field error.
            generated.addElement("deck_date", true);
            generated.addElement("total", true);
            generated.addElement("done", true);
            generated.addElement("avg_score", true);
            generated.addElement("xp", true);
            generated.addElement("cap", true);
            generated.addElement("used", true);
            generated.addElement("complete", true);
            generated.addElement("cards", true);
            generated.addElement("card_results", true);
            generated.addElement("stats", true);
            generated.addElement("reason", true);
            generated.addElement("session_id", true);
            generated.addElement("attempt_no", true);
            generated.addElement("attempt_count", true);
            generated.addElement("latest_attempt", true);
            generated.addElement("sessions", true);
            generated.addElement("card_attempts", true);
            generated.addElement("generating", true);
            generated.addElement("pending_cards", true);
            generated.addElement("unlimited", true);
            generated.addElement("extra_due", true);
            generated.addElement("more_added", true);
            generated.addElement("daily_limit_reached", true);
            generated.addElement("daily_limit_resets_at", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazies = PracticeDeckDto.$childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) lazies[8].getValue(), (KSerializer) lazies[9].getValue(), (KSerializer) BuiltinSerializersKt.getNullable(PracticeStatsDto.$serializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), IntSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(LatestAttemptDto.$serializer.INSTANCE), (KSerializer) lazies[16].getValue(), (KSerializer) lazies[17].getValue(), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BooleanSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final PracticeDeckDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            Lazy[] lazies = PracticeDeckDto.$childSerializers;
            // These starting values are placeholders only: the constructor reads none of them for
            // an element whose bit is clear.
            String deckDate2 = null;
            int total2 = 0;
            int done2 = 0;
            Double avgScore2 = null;
            int xp2 = 0;
            int cap2 = 0;
            int used2 = 0;
            boolean complete2 = false;
            List cards2 = null;
            List cardResults2 = null;
            PracticeStatsDto stats2 = null;
            String reason2 = null;
            String sessionId2 = null;
            Integer attemptNo2 = null;
            int attemptCount2 = 0;
            LatestAttemptDto latestAttempt2 = null;
            List sessions2 = null;
            List cardAttempts2 = null;
            boolean generating2 = false;
            int pendingCards2 = 0;
            boolean unlimited2 = false;
            int extraDue2 = 0;
            Integer moreAdded2 = null;
            boolean dailyLimitReached2 = false;
            String dailyLimitResetsAt2 = null;
            int seen1 = 0;

            boolean readMore = true;
            while (readMore) {
                // The decoder maps each key to its descriptor index, so this loop never sees key
                // names, only positions from 0 to 24 or a control value.
                int index = composite.decodeElementIndex(descriptor2);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal; it is the only way the loop
                    // ends without an exception.
                    case -1:
                        readMore = false;
                        break;
                    case 0:
                        deckDate2 = composite.decodeStringElement(descriptor2, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        total2 = composite.decodeIntElement(descriptor2, 1);
                        seen1 |= 2;
                        break;
                    case 2:
                        done2 = composite.decodeIntElement(descriptor2, 2);
                        seen1 |= 4;
                        break;
                    case 3:
                        // Nullable elements accept an explicit null, which still sets the
                        // element's bit and so reaches the constructor as a real null rather than
                        // as the default.
                        avgScore2 = (Double) composite.decodeNullableSerializableElement(descriptor2, 3, DoubleSerializer.INSTANCE, avgScore2);
                        seen1 |= 8;
                        break;
                    case 4:
                        xp2 = composite.decodeIntElement(descriptor2, 4);
                        seen1 |= 16;
                        break;
                    case 5:
                        cap2 = composite.decodeIntElement(descriptor2, 5);
                        seen1 |= 32;
                        break;
                    case 6:
                        used2 = composite.decodeIntElement(descriptor2, 6);
                        seen1 |= 64;
                        break;
                    case 7:
                        complete2 = composite.decodeBooleanElement(descriptor2, 7);
                        seen1 |= 128;
                        break;
                    case 8:
                        // The element is decoded with its lazily created list serializer, and the
                        // value held so far is passed as the previous value.
                        cards2 = (List) composite.decodeSerializableElement(descriptor2, 8, (DeserializationStrategy) lazies[8].getValue(), cards2);
                        seen1 |= 256;
                        break;
                    case 9:
                        cardResults2 = (List) composite.decodeSerializableElement(descriptor2, 9, (DeserializationStrategy) lazies[9].getValue(), cardResults2);
                        seen1 |= 512;
                        break;
                    case 10:
                        stats2 = (PracticeStatsDto) composite.decodeNullableSerializableElement(descriptor2, 10, PracticeStatsDto.$serializer.INSTANCE, stats2);
                        seen1 |= 1024;
                        break;
                    case 11:
                        reason2 = (String) composite.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, reason2);
                        seen1 |= 2048;
                        break;
                    case 12:
                        sessionId2 = (String) composite.decodeNullableSerializableElement(descriptor2, 12, StringSerializer.INSTANCE, sessionId2);
                        seen1 |= 4096;
                        break;
                    case 13:
                        attemptNo2 = (Integer) composite.decodeNullableSerializableElement(descriptor2, 13, IntSerializer.INSTANCE, attemptNo2);
                        seen1 |= 8192;
                        break;
                    case 14:
                        attemptCount2 = composite.decodeIntElement(descriptor2, 14);
                        seen1 |= 16384;
                        break;
                    case 15:
                        latestAttempt2 = (LatestAttemptDto) composite.decodeNullableSerializableElement(descriptor2, 15, LatestAttemptDto.$serializer.INSTANCE, latestAttempt2);
                        seen1 |= 32768;
                        break;
                    case 16:
                        sessions2 = (List) composite.decodeSerializableElement(descriptor2, 16, (DeserializationStrategy) lazies[16].getValue(), sessions2);
                        seen1 |= 65536;
                        break;
                    case 17:
                        cardAttempts2 = (List) composite.decodeSerializableElement(descriptor2, 17, (DeserializationStrategy) lazies[17].getValue(), cardAttempts2);
                        seen1 |= 131072;
                        break;
                    case 18:
                        generating2 = composite.decodeBooleanElement(descriptor2, 18);
                        seen1 |= 262144;
                        break;
                    case 19:
                        pendingCards2 = composite.decodeIntElement(descriptor2, 19);
                        seen1 |= 524288;
                        break;
                    case 20:
                        unlimited2 = composite.decodeBooleanElement(descriptor2, 20);
                        seen1 |= 1048576;
                        break;
                    case 21:
                        extraDue2 = composite.decodeIntElement(descriptor2, 21);
                        seen1 |= 2097152;
                        break;
                    case 22:
                        moreAdded2 = (Integer) composite.decodeNullableSerializableElement(descriptor2, 22, IntSerializer.INSTANCE, moreAdded2);
                        seen1 |= 4194304;
                        break;
                    case 23:
                        dailyLimitReached2 = composite.decodeBooleanElement(descriptor2, 23);
                        seen1 |= 8388608;
                        break;
                    case 24:
                        dailyLimitResetsAt2 = (String) composite.decodeNullableSerializableElement(descriptor2, 24, StringSerializer.INSTANCE, dailyLimitResetsAt2);
                        seen1 |= 16777216;
                        break;
                    default:
                        // Any index outside 0 to 24 aborts decoding with UnknownFieldException
                        // rather than being skipped.
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure runs before the object is built so the decoder can finish the structure
            // first; an exception from it means no PracticeDeckDto is returned.
            composite.endStructure(descriptor2);
            // The bitmask travels with the values so the constructor can tell an element that was
            // left out from one that was sent with a default-looking value such as 0 or false.
            return new PracticeDeckDto(seen1, deckDate2, total2, done2, avgScore2, xp2, cap2, used2, complete2, cards2, cardResults2, stats2, reason2, sessionId2, attemptNo2, attemptCount2, latestAttempt2, sessions2, cardAttempts2, generating2, pendingCards2, unlimited2, extraDue2, moreAdded2, dailyLimitReached2, dailyLimitResetsAt2);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PracticeDeckDto value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] lazies = PracticeDeckDto.$childSerializers;
            // With defaults off, an empty deckDate is left out; reading the output back finds no
            // deck_date and restores the same empty default.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.deckDate, "")) {
                output.encodeStringElement(serialDesc, 0, value.deckDate);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.total != 0) {
                output.encodeIntElement(serialDesc, 1, value.total);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.done != 0) {
                output.encodeIntElement(serialDesc, 2, value.done);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.avgScore != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, value.avgScore);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.xp != 0) {
                output.encodeIntElement(serialDesc, 4, value.xp);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 5) || value.cap != 0) {
                output.encodeIntElement(serialDesc, 5, value.cap);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 6) || value.used != 0) {
                output.encodeIntElement(serialDesc, 6, value.used);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 7) || value.complete) {
                output.encodeBooleanElement(serialDesc, 7, value.complete);
            }

            boolean encodeCards = output.shouldEncodeElementDefault(serialDesc, 8);
            List emptyList = CollectionsKt.emptyList();
            // Comparison uses list equality, so any empty list, not just the shared empty
            // instance, counts as the default and is left out.
            if (encodeCards || !Intrinsics.areEqual(value.cards, emptyList)) {
                output.encodeSerializableElement(serialDesc, 8, (SerializationStrategy) lazies[8].getValue(), value.cards);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(value.cardResults, emptyList)) {
                output.encodeSerializableElement(serialDesc, 9, (SerializationStrategy) lazies[9].getValue(), value.cardResults);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 10) || value.stats != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, PracticeStatsDto.$serializer.INSTANCE, value.stats);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 11) || value.reason != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, value.reason);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 12) || value.sessionId != null) {
                output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, value.sessionId);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 13) || value.attemptNo != null) {
                output.encodeNullableSerializableElement(serialDesc, 13, IntSerializer.INSTANCE, value.attemptNo);
            }

            // Skipped only when the count is 1, mirroring the constructor's default; a count of 0
            // is written because it differs from that default.
            if (output.shouldEncodeElementDefault(serialDesc, 14) || value.attemptCount != 1) {
                output.encodeIntElement(serialDesc, 14, value.attemptCount);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 15) || value.latestAttempt != null) {
                output.encodeNullableSerializableElement(serialDesc, 15, LatestAttemptDto.$serializer.INSTANCE, value.latestAttempt);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 16) || !Intrinsics.areEqual(value.sessions, emptyList)) {
                output.encodeSerializableElement(serialDesc, 16, (SerializationStrategy) lazies[16].getValue(), value.sessions);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 17) || !Intrinsics.areEqual(value.cardAttempts, emptyList)) {
                output.encodeSerializableElement(serialDesc, 17, (SerializationStrategy) lazies[17].getValue(), value.cardAttempts);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 18) || value.generating) {
                output.encodeBooleanElement(serialDesc, 18, value.generating);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 19) || value.pendingCards != 0) {
                output.encodeIntElement(serialDesc, 19, value.pendingCards);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 20) || value.unlimited) {
                output.encodeBooleanElement(serialDesc, 20, value.unlimited);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 21) || value.extraDue != 0) {
                output.encodeIntElement(serialDesc, 21, value.extraDue);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 22) || value.moreAdded != null) {
                output.encodeNullableSerializableElement(serialDesc, 22, IntSerializer.INSTANCE, value.moreAdded);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 23) || value.dailyLimitReached) {
                output.encodeBooleanElement(serialDesc, 23, value.dailyLimitReached);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 24) || value.dailyLimitResetsAt != null) {
                output.encodeNullableSerializableElement(serialDesc, 24, StringSerializer.INSTANCE, value.dailyLimitResetsAt);
            }

            // Closing the structure after the last optional element lets the encoder finish its
            // output even when every element was skipped.
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, the same instance used for nested decoding and encoding.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
