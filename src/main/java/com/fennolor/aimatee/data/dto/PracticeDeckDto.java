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
import unnamed.BuiltinSerializersKt;
import unnamed.CardStatus;
import unnamed.CardType;
import unnamed.CollectionExtensions;
import unnamed.CollectionUtil;
import unnamed.CollectionsUtils;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.CoroutineErrors;
import unnamed.DeckSnapshot;
import unnamed.DeserializationStrategy;
import unnamed.EmptyList;
import unnamed.Equality;
import unnamed.Failure;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializerMarker;
import unnamed.HashUtils;
import unnamed.HashUtils2;
import unnamed.ItemCategoryHolder;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.ListFactory;
import unnamed.ObjectHashUtils;
import unnamed.PracticeAttemptRef;
import unnamed.PracticeCardData;
import unnamed.PracticeCardResult;
import unnamed.PracticeStats;
import unnamed.ReadOnlyList;
import unnamed.Serializable;
import unnamed.SerializationSaver;
import unnamed.StringUtil;

/**
 * Wire model of a practice deck. Every element is optional and falls back to a fixed default when
 * absent.
 */
@Serializable
public final class PracticeDeckDto {
    public static final Companion Companion = new Companion();
    /**
     * Slots 8, 9, 16 and 17 are the list elements, each built lazily once on first use. The other
     * slots stay null because childSerializers builds those serializers directly. Slot positions
     * must follow the descriptor's element order.
     */
    public static final LazyValue[] $childSerializers;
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
        ListFactory cardsFactory = new ListFactory(3);
        LazyMode mode = LazyMode.PUBLICATION;
        // The array has 25 slots, one per descriptor element, and only the list indexes are
        // filled.
        $childSerializers = new LazyValue[]{null, null, null, null, null, null, null, null,
                LazyFactory.lazy(mode, cardsFactory), LazyFactory.lazy(mode, new ListFactory(4)), null, null, null,
                null, null, null, LazyFactory.lazy(mode, new ListFactory(5)), LazyFactory.lazy(mode, new ListFactory(6)),
                null, null, null, null, null, null, null};
    }

    // Bit n of seen is set when element n was present in the input; absent elements get their defaults.
    public PracticeDeckDto(int seen, String deckDate, int total, int done, Double avgScore, int xp, int cap, int used, boolean complete, List cards, List cardResults, PracticeStatsDto stats, String reason, String sessionId, Integer attemptNo, int attemptCount, LatestAttemptDto latestAttempt, List sessions, List cardAttempts, boolean generating, int pendingCards, boolean unlimited, int extraDue, Integer moreAdded, boolean dailyLimitReached, String dailyLimitResetsAt) {
        // Each default in this constructor must equal the value serialize compares against when it
        // decides to omit an element. Otherwise an omitted element would read back as a different
        // value.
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

        // The four list fields share one empty-list default. Serialize compares against the same
        // list to decide whether to omit them.
        EmptyList emptyList = EmptyList.INSTANCE;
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

        if ((seen & 16384) == 0) {
            // The default here is 1, not 0. Serialize omits attempt_count only when it equals 1,
            // so the two must change together.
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

        if ((seen & 16777216) == 0) {
            this.dailyLimitResetsAt = null;
        } else {
            this.dailyLimitResetsAt = dailyLimitResetsAt;
        }

    }

    /**
     * Maps the payload to a DeckSnapshot instead of failing on bad values. Gaps are filled from
     * the card list, and blank strings, negative counts and unparsable values are normalised.
     */
    public final DeckSnapshot toDomain() {
        List<PracticeCardDto> cardDtos = (List<PracticeCardDto>) this.cards;
        ArrayList<PracticeCardData> cards2 = new ArrayList<>(CollectionUtil.sizeOrDefault(cardDtos, 10));
        for (PracticeCardDto dto : cardDtos) {
            cards2.add(dto.toDomain());
        }
        // A non-positive server total falls back to the number of mapped cards. For example, a
        // total of 0 with five cards gives 5.
        int total2 = this.total > 0 ? this.total : cards2.size();
        int done2;
        // The server's done count is used only when total is positive. Otherwise done is recounted
        // from card status: total 0 with four cards, two of them COMPLETED, gives total 4 and done
        // 2.
        if (this.total > 0) {
            done2 = this.done;
        } else if (cards2.isEmpty()) {
            done2 = 0;
        } else {
            done2 = 0;
            for (PracticeCardData card : cards2) {
                // Only COMPLETED cards are counted. The increment can turn negative only after
                // Integer.MAX_VALUE matches, and then counting stops with an overflow error
                // instead of returning a wrapped count.
                if (card.status == CardStatus.COMPLETED && ++done2 < 0) {
                    CollectionsUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        Double avg = this.avgScore;
        // The int cast truncates toward zero, so 87.9 becomes 87 and -0.5 becomes 0. NaN becomes
        // 0, and values outside the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE. A
        // null average stays null.
        Integer avgInt = avg != null ? Integer.valueOf((int) avg.doubleValue()) : null;
        ReadOnlyList cardList = CollectionExtensions.toReadOnlyList(cards2);
        List<String> results = (List<String>) this.cardResults;
        ArrayList categories = new ArrayList<>(CollectionUtil.sizeOrDefault(results, 10));
        // Each raw result string is parsed into a category, keeping the payload order.
        for (String result : results) {
            categories.add(ItemCategoryHolder.parse(result));
        }
        ReadOnlyList categoryList = CollectionExtensions.toReadOnlyList(categories);
        PracticeStatsDto statsDto = this.stats;
        // A missing stats block yields a default PracticeStats, so the snapshot never carries null
        // stats.
        PracticeStats stats2 = statsDto != null ? statsDto.toModel() : new PracticeStats(31);
        String str = this.reason;
        // Blank and null reasons both become null, so consumers test only one absent form. The
        // session id below follows the same rule.
        String reason2 = str != null && !StringUtil.isBlank(str) ? str : null;
        String str2 = this.sessionId;
        String sessionId2 = str2 != null && !StringUtil.isBlank(str2) ? str2 : null;
        LatestAttemptDto latestAttemptDto = this.latestAttempt;
        PracticeAttemptRef latestAttempt2 = null;
        // The attempt reference is kept even when its session id is blank. Only that id is
        // normalised, and attemptNo passes through unchanged.
        if (latestAttemptDto != null) {
            String str3 = latestAttemptDto.sessionId;
            if (str3 == null || StringUtil.isBlank(str3)) {
                str3 = null;
            }
            latestAttempt2 = new PracticeAttemptRef(str3, latestAttemptDto.attemptNo);
        }
        List<DeckSessionDto> sessionDtos = (List<DeckSessionDto>) this.sessions;
        ArrayList sessions2 = new ArrayList<>(CollectionUtil.sizeOrDefault(sessionDtos, 10));
        // Sessions map one-to-one and in payload order. No entry is dropped or merged.
        for (DeckSessionDto session : sessionDtos) {
            sessions2.add(session.toDomain());
        }
        ReadOnlyList sessionList = CollectionExtensions.toReadOnlyList(sessions2);
        List<DeckCardAttemptDto> attemptDtos = (List<DeckCardAttemptDto>) this.cardAttempts;
        ArrayList attempts = new ArrayList<>(CollectionUtil.sizeOrDefault(attemptDtos, 10));
        for (DeckCardAttemptDto attempt : attemptDtos) {
            String str5 = attempt.sessionId;
            // Blank session ids on individual attempts become null, the same as for the deck-level
            // session id.
            if (str5 == null || StringUtil.isBlank(str5)) {
                str5 = null;
            }
            Object type;
            try {
                // Locale.ROOT makes the upper-casing the same on every device; under a Turkish
                // locale a lowercase i would not map to I. A name that matches no constant throws,
                // and so does a null cardType, and both are caught below.
                type = CardType.valueOf(attempt.cardType.toUpperCase(Locale.ROOT));
            } catch (Throwable error) {
                type = new Failure(error);
            }
            // After this branch, type is always a CardType, which the cast in the result
            // constructor relies on. An unrecognised type becomes UNKNOWN rather than dropping the
            // attempt.
            if (type instanceof Failure) {
                type = CardType.UNKNOWN;
            }
            attempts.add(new PracticeCardResult(attempt.attemptId, str5, attempt.attemptNo, attempt.seqInSession, attempt.cardId, attempt.position, (CardType) type, attempt.kind, attempt.choiceIndex, attempt.score, attempt.correct, attempt.xpAwarded, attempt.createdAt));
        }
        ReadOnlyList attemptList = CollectionExtensions.toReadOnlyList(attempts);
        int pendingCount = this.pendingCards;
        // Negative counts from the payload are clamped to zero, so -3 becomes 0. extraDue below
        // gets the same treatment.
        if (pendingCount < 0) {
            pendingCount = 0;
        }
        int extraDueCount = this.extraDue;
        if (extraDueCount < 0) {
            extraDueCount = 0;
        }
        Integer added = this.moreAdded;
        // Null means the field was absent and stays null. Only a present negative value is
        // clamped, so -2 gives 0.
        Integer moreAdded2 = added != null ? Integer.valueOf(added < 0 ? 0 : added) : null;
        Long resetsAt = null;
        String str7 = this.dailyLimitResetsAt;
        if (str7 != null) {
            if (StringUtil.isBlank(str7)) {
                str7 = null;
            }
            // A blank string skips parsing. A parsed time of zero or below is treated as no reset
            // time, so the snapshot gets null rather than the epoch.
            if (str7 != null && (resetsAt = AppHelpers.parseDateToEpochMillis(str7)) <= 0) {
                resetsAt = null;
            }
        }
        // xp, cap, used, attemptNo and attemptCount pass through without clamping. Only the values
        // normalised above differ from the raw fields.
        return new DeckSnapshot(this.deckDate, total2, done2, avgInt, this.xp, this.cap, this.used, this.complete, cardList, categoryList, stats2, reason2, sessionId2, this.attemptNo, this.attemptCount, latestAttempt2, sessionList, attemptList, this.generating, pendingCount, this.unlimited, extraDueCount, moreAdded2, this.dailyLimitReached, resetsAt);
    }

    /**
     * Compares all 25 fields. Keep it in step with hashCode so that equal objects hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeDeckDto)) {
            return false;
        }
        PracticeDeckDto practiceDeckDto = (PracticeDeckDto) other;
        if (!Equality.areEqual(this.deckDate, practiceDeckDto.deckDate)) {
            return false;
        }
        if (this.total != practiceDeckDto.total) {
            return false;
        }
        if (this.done != practiceDeckDto.done) {
            return false;
        }
        if (!Equality.areEqual(this.avgScore, practiceDeckDto.avgScore)) {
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
        if (!Equality.areEqual(this.cards, practiceDeckDto.cards)) {
            return false;
        }
        if (!Equality.areEqual(this.cardResults, practiceDeckDto.cardResults)) {
            return false;
        }
        if (!Equality.areEqual(this.stats, practiceDeckDto.stats)) {
            return false;
        }
        if (!Equality.areEqual(this.reason, practiceDeckDto.reason)) {
            return false;
        }
        if (!Equality.areEqual(this.sessionId, practiceDeckDto.sessionId)) {
            return false;
        }
        if (!Equality.areEqual(this.attemptNo, practiceDeckDto.attemptNo)) {
            return false;
        }
        if (this.attemptCount != practiceDeckDto.attemptCount) {
            return false;
        }
        if (!Equality.areEqual(this.latestAttempt, practiceDeckDto.latestAttempt)) {
            return false;
        }
        if (!Equality.areEqual(this.sessions, practiceDeckDto.sessions)) {
            return false;
        }
        if (!Equality.areEqual(this.cardAttempts, practiceDeckDto.cardAttempts)) {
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
        if (!Equality.areEqual(this.moreAdded, practiceDeckDto.moreAdded)) {
            return false;
        }
        if (this.dailyLimitReached != practiceDeckDto.dailyLimitReached) {
            return false;
        }
        if (Equality.areEqual(this.dailyLimitResetsAt, practiceDeckDto.dailyLimitResetsAt)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31. A null field adds 0, and the
     * last field is added without a final multiply.
     */
    @Override
    public final int hashCode() {
        int result = this.deckDate.hashCode() * 31;
        result = HashUtils.mixInt(this.total, result, 31);
        result = HashUtils.mixInt(this.done, result, 31);
        Double d = this.avgScore;
        result = (result + (d == null ? 0 : d.hashCode())) * 31;
        result = HashUtils.mixInt(this.xp, result, 31);
        result = HashUtils.mixInt(this.cap, result, 31);
        result = HashUtils2.mixBoolean(HashUtils.mixInt(this.used, result, 31), 31, this.complete);
        result = ObjectHashUtils.mixObject(this.cards, result, 31);
        result = ObjectHashUtils.mixObject(this.cardResults, result, 31);
        PracticeStatsDto statsDto = this.stats;
        result = (result + (statsDto == null ? 0 : statsDto.hashCode())) * 31;
        String reasonText = this.reason;
        result = (result + (reasonText == null ? 0 : reasonText.hashCode())) * 31;
        String session = this.sessionId;
        result = (result + (session == null ? 0 : session.hashCode())) * 31;
        Integer attempt = this.attemptNo;
        result = (result + (attempt == null ? 0 : attempt.hashCode())) * 31;
        result = HashUtils.mixInt(this.attemptCount, result, 31);
        LatestAttemptDto latest = this.latestAttempt;
        result = (result + (latest == null ? 0 : latest.hashCode())) * 31;
        result = ObjectHashUtils.mixObject(this.sessions, result, 31);
        result = HashUtils2.mixBoolean(ObjectHashUtils.mixObject(this.cardAttempts, result, 31), 31, this.generating);
        result = HashUtils2.mixBoolean(HashUtils.mixInt(this.pendingCards, result, 31), 31, this.unlimited);
        result = HashUtils.mixInt(this.extraDue, result, 31);
        Integer added = this.moreAdded;
        result = HashUtils2.mixBoolean((result + (added == null ? 0 : added.hashCode())) * 31, 31, this.dailyLimitReached);
        String str = this.dailyLimitResetsAt;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PracticeDeckDto(deckDate=" + this.deckDate + ", total=" + this.total + ", done=" + this.done + ", avgScore=" + this.avgScore + ", xp=" + this.xp + ", cap=" + this.cap + ", used=" + this.used + ", complete=" + this.complete + ", cards=" + this.cards + ", cardResults=" + this.cardResults + ", stats=" + this.stats + ", reason=" + this.reason + ", sessionId=" + this.sessionId + ", attemptNo=" + this.attemptNo + ", attemptCount=" + this.attemptCount + ", latestAttempt=" + this.latestAttempt + ", sessions=" + this.sessions + ", cardAttempts=" + this.cardAttempts + ", generating=" + this.generating + ", pendingCards=" + this.pendingCards + ", unlimited=" + this.unlimited + ", extraDue=" + this.extraDue + ", moreAdded=" + this.moreAdded + ", dailyLimitReached=" + this.dailyLimitReached + ", dailyLimitResetsAt=" + this.dailyLimitResetsAt + ")";
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements GeneratedSerializer<PracticeDeckDto> {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count 25 must equal the number of addElement calls below and the number of bits
            // used in the seen mask. Each true marks the element optional, which is why every
            // field has a constructor default.
            GeneratedDescriptor generated = new GeneratedDescriptor("com.fennolor.aimatee.data.dto.PracticeDeckDto", INSTANCE, 25);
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

        /**
         * The order must match the element indexes exactly. Nullable fields get nullable wrappers,
         * so an explicit null decodes to null instead of failing.
         */
        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] lazies = PracticeDeckDto.$childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) lazies[8].getValue(), (KSerializer) lazies[9].getValue(), (KSerializer) BuiltinSerializersKt.getNullable(PracticeStatsDto.$serializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), IntSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(LatestAttemptDto.$serializer.INSTANCE), (KSerializer) lazies[16].getValue(), (KSerializer) lazies[17].getValue(), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BooleanSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final PracticeDeckDto deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            LazyValue[] lazies = PracticeDeckDto.$childSerializers;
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
            // This starting 0 is never used as-is. When attempt_count is absent its bit stays
            // clear and the constructor substitutes 1.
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
            // Bit n records that element n was read. Bits 0 to 24 cover all 25 elements, the
            // highest being 16777216 for daily_limit_resets_at. The constructor uses these bits to
            // choose between the decoded value and the default.
            int seen1 = 0;

            boolean readMore = true;
            while (readMore) {
                // Elements may arrive in any order, and -1 marks the end of the structure.
                int index = composite.decodeElementIndex(descriptor2);
                switch (index) {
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
                        // An index outside 0 to 24 throws, so the return is never reached.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                }
            }

            composite.endStructure(descriptor2);
            return new PracticeDeckDto(seen1, deckDate2, total2, done2, avgScore2, xp2, cap2, used2, complete2, cards2, cardResults2, stats2, reason2, sessionId2, attemptNo2, attemptCount2, latestAttempt2, sessions2, cardAttempts2, generating2, pendingCards2, unlimited2, extraDue2, moreAdded2, dailyLimitReached2, dailyLimitResetsAt2);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * An element is written only when it differs from its constructor default, unless the
         * format asks for defaults. Omitted elements therefore decode back to the same default.
         */
        @Override
        public final void serialize(Encoder encoder, PracticeDeckDto value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            LazyValue[] lazies = PracticeDeckDto.$childSerializers;
            // An empty deck date counts as the default, matching what the constructor assigns when
            // deck_date is absent.
            if (output.shouldEncodeElementDefault(serialDesc) || !Equality.areEqual(value.deckDate, "")) {
                output.encodeStringElement(serialDesc, 0, value.deckDate);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.total != 0) {
                output.encodeIntElement(1, value.total, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.done != 0) {
                output.encodeIntElement(2, value.done, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.avgScore != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, value.avgScore);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.xp != 0) {
                output.encodeIntElement(4, value.xp, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.cap != 0) {
                output.encodeIntElement(5, value.cap, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.used != 0) {
                output.encodeIntElement(6, value.used, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.complete) {
                output.encodeBooleanElement(serialDesc, 7, value.complete);
            }

            boolean encodeCards = output.shouldEncodeElementDefault(serialDesc);
            EmptyList emptyList = EmptyList.INSTANCE;
            // Cards are omitted when equal to the empty list, matching the constructor default for
            // absent lists. The three other list elements below follow the same rule.
            if (encodeCards || !Equality.areEqual(value.cards, emptyList)) {
                output.encodeSerializableElement(serialDesc, 8, (SerializationSaver) lazies[8].getValue(), value.cards);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || !Equality.areEqual(value.cardResults, emptyList)) {
                output.encodeSerializableElement(serialDesc, 9, (SerializationSaver) lazies[9].getValue(), value.cardResults);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.stats != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, PracticeStatsDto.$serializer.INSTANCE, value.stats);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.reason != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, value.reason);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.sessionId != null) {
                output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, value.sessionId);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.attemptNo != null) {
                output.encodeNullableSerializableElement(serialDesc, 13, IntSerializer.INSTANCE, value.attemptNo);
            }

            // attempt_count is compared with 1 to match the constructor default for an absent
            // attempt_count.
            if (output.shouldEncodeElementDefault(serialDesc) || value.attemptCount != 1) {
                output.encodeIntElement(14, value.attemptCount, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.latestAttempt != null) {
                output.encodeNullableSerializableElement(serialDesc, 15, LatestAttemptDto.$serializer.INSTANCE, value.latestAttempt);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || !Equality.areEqual(value.sessions, emptyList)) {
                output.encodeSerializableElement(serialDesc, 16, (SerializationSaver) lazies[16].getValue(), value.sessions);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || !Equality.areEqual(value.cardAttempts, emptyList)) {
                output.encodeSerializableElement(serialDesc, 17, (SerializationSaver) lazies[17].getValue(), value.cardAttempts);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.generating) {
                output.encodeBooleanElement(serialDesc, 18, value.generating);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.pendingCards != 0) {
                output.encodeIntElement(19, value.pendingCards, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.unlimited) {
                output.encodeBooleanElement(serialDesc, 20, value.unlimited);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.extraDue != 0) {
                output.encodeIntElement(21, value.extraDue, serialDesc);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.moreAdded != null) {
                output.encodeNullableSerializableElement(serialDesc, 22, IntSerializer.INSTANCE, value.moreAdded);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.dailyLimitReached) {
                output.encodeBooleanElement(serialDesc, 23, value.dailyLimitReached);
            }

            if (output.shouldEncodeElementDefault(serialDesc) || value.dailyLimitResetsAt != null) {
                output.encodeNullableSerializableElement(serialDesc, 24, StringSerializer.INSTANCE, value.dailyLimitResetsAt);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    /**
     * Entry point for callers that need this class's serializer. It always returns the shared
     * instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
