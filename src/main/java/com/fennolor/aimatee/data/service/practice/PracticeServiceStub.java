/*
 * In-memory practice service built on three fixed sample cards: shadowing, cloze and flashcard.
 * Each card is rebuilt from scratch on every call. Deck methods wrap these cards in a freshly
 * built snapshot and adjust it with copy calls. Submission methods rebuild the seed card for the
 * given id, grade the answer against it and return it as COMPLETED with fixed XP and progress
 * figures. Nothing is stored between calls, so a submission never changes what later fetches
 * return. fetchTodayDeck returns a Failure value instead of data.
 */
package com.fennolor.aimatee.data.service.practice;

import java.util.ArrayList;

import unnamed.FlashcardChoiceResult;
import unnamed.CollectionsUtils;
import unnamed.ListFactory;
import unnamed.ReviewRating;
import unnamed.AudioSource;
import unnamed.DeckProgress;
import unnamed.WarmupResult;
import unnamed.FlashcardResult;
import unnamed.PracticeService;
import unnamed.DefaultsHolder2;
import unnamed.CardStatus;
import unnamed.EmptyList;
import unnamed.ListOps;
import unnamed.Unit;
import unnamed.CardType;
import unnamed.CollectionUtil;
import unnamed.PracticeShadowing;
import unnamed.PhraseKind;
import unnamed.CardCategory;
import unnamed.PracticeResult;
import unnamed.AudioInput;
import unnamed.PracticeFlashcard;
import unnamed.ChoiceList;
import unnamed.PracticeSource;
import unnamed.DefaultMarker;
import unnamed.PracticeAttemptOutcome;
import unnamed.ConversationKind2;
import unnamed.ShadowingPronunciation;
import unnamed.ErrorType;
import unnamed.PracticeStats;
import unnamed.PracticeCardData;
import unnamed.PracticeCloze;
import unnamed.ShadowingWordScore;
import unnamed.AccentSet;
import unnamed.DeckSummary;
import unnamed.ShadowingResult;
import unnamed.HashUtils2;
import unnamed.ClozeResult;
import unnamed.Continuation2;
import unnamed.ShadowingAttemptResult;
import unnamed.DeckSnapshot;
import unnamed.Failure;

/**
 * In-memory implementation of {@link PracticeService} that serves fixed seed cards.
 */
public final class PracticeServiceStub implements PracticeService {
    /**
     * Milliseconds threshold: a correct flashcard answer faster than this rates EASY, and a
     * correct answer at or above it rates GOOD.
     */
    @Deprecated
    public static final long FAST_ANSWER_MS = 3000L;
    /**
     * Fixed deck date shared by the stub deck and its summary.
     */
    @Deprecated
    public static final String STUB_TODAY = "2026-09-17";
    private static final Companion Companion = new Companion(null);

    /**
     * Flashcard seed; cardId is the only input, and every other field is fixed.
     */
    private final PracticeCardData seedCard(String cardId) {
        ConversationKind2 sourceKind = ConversationKind2.DM;
        PracticeSource source = new PracticeSource(sourceKind, "from your chat with Sarah", null, "SARAH");
        AccentSet choices = CollectionsUtils.immutableListOf(new String[]{"quay l\u1ea1i b\u00e0n (m\u1ed9t vi\u1ec7c) sau",
                "\u0111i \u0111\u01b0\u1eddng v\u00f2ng \u0111\u1ec3 tr\u00e1nh",
                "g\u1ecdi l\u1ea1i ngay l\u1eadp t\u1ee9c", "k\u1ebft th\u00fac cu\u1ed9c h\u1ecdp s\u1edbm"});
        PhraseKind phraseKind = PhraseKind.PHRASAL_VERB;
        PracticeFlashcard flashcard = new PracticeFlashcard("circle back", "Let's circle back on the pricing after lunch.",
                "quay l\u1ea1i b\u00e0n sau", phraseKind, "I'll circle back with you once I hear from the client.", choices, 0, "");
        CardType cardType = CardType.FLASHCARD;
        CardCategory category = CardCategory.IDIOM_SLANG;
        return new PracticeCardData(cardId, cardType, category, "item-stub-1", source,
                "\u201cCircle back\u201d means to return to a topic later \u2014 common in workplace English.", flashcard, null,
                null, 32512);
    }

    /**
     * Cloze seed with a four-word bank; the submit methods compare the chosen index with this
     * card's correctIndex.
     */
    private final PracticeCardData seedClozeCard(String cardId) {
        ConversationKind2 sourceKind = ConversationKind2.MISTAKE;
        PracticeSource source = new PracticeSource(sourceKind, "Sentence practice", null, null);
        AccentSet wordBank = CollectionsUtils.immutableListOf(new String[]{"discuss", "discuss about", "talk", "discussing"});
        PracticeCloze cloze = new PracticeCloze("Let's ____ the roadmap tomorrow.", wordBank, 0, true, "");
        CardType cardType = CardType.CLOZE;
        CardCategory category = CardCategory.GRAMMAR;
        return new PracticeCardData(cardId, cardType, category, "item-stub-cloze-1", source,
                "D\u00f9ng \u201cdiscuss\u201d tr\u1ef1c ti\u1ebfp, kh\u00f4ng c\u00f3 \u201cabout\u201d \u2014 b\u1ea1n \u0111\u00e3 nh\u1ea7m ch\u1ed7 n\u00e0y tr\u01b0\u1edbc \u0111\u00e2y.",
                null, null, cloze, 32128);
    }

    /**
     * Shadowing seed holding a relative audio path and two highlighted words.
     */
    private final PracticeCardData seedShadowingCard(String cardId) {
        ConversationKind2 sourceKind = ConversationKind2.VOICE_CALL;
        PracticeSource source = new PracticeSource(sourceKind, "from your call with David", null, "DAVID");
        AccentSet highlightWords = CollectionsUtils.immutableListOf(new String[]{"walk", "through"});
        PracticeShadowing shadowing = new PracticeShadowing("Let's walk you through the plan.", "practice/tts/stub.mp3", 10,
                highlightWords, "", null, null);
        CardType cardType = CardType.SHADOWING;
        CardCategory category = CardCategory.PRONUNCIATION;
        return new PracticeCardData(cardId, cardType, category, "item-stub-shadow-1", source,
                "\u201cwalk you through\u201d \u2014 nh\u1ea5n m\u1ea1nh v\u00e0o THROUGH \u0111\u1ec3 nghe t\u1ef1 nhi\u00ean h\u01a1n.",
                null, shadowing, null, 32384);
    }

    /**
     * Built anew on each call, so every caller gets its own snapshot with cards in shadowing,
     * cloze, flashcard order.
     */
    private final DeckSnapshot stubDeck() {
        return new DeckSnapshot(STUB_TODAY, 3, 1, false,
                CollectionsUtils.toImmutableList(ListFactory.listOf(new PracticeCardData[]{
                        PracticeCardData.copy(seedShadowingCard("card-stub-shadow-1"), null, null, 0, 26623),
                        PracticeCardData.copy(seedClozeCard("card-stub-cloze-1"), null, null, 1, 26623),
                        PracticeCardData.copy(seedCard("card-stub-flash-1"), null, null, 2, 26623)})),
                new PracticeStats(16), null, false, 33552896);
    }

    @Override
    public Object cachedHubSnapshot(Continuation2 continuation) {
        // Always null: there is never a cached hub snapshot.
        return null;
    }

    @Override
    public Object createTodayDeck_0E7RQCE(int targetSize, boolean forceRegenerate, Continuation2 continuation) {
        // forceRegenerate only swaps one field of the snapshot for 0 through copy; targetSize is
        // ignored in both branches.
        if (forceRegenerate) {
            return DeckSnapshot.copy(stubDeck(), null, null, null, null, new Integer(0), 29360127);
        }
        return stubDeck();
    }

    @Override
    public Object fetchDeck_BWLJW6A(String deckId, int targetSize, String userId, Continuation2 continuation) {
        // deckId and userId go into a copy of the stub deck, but the cards are the same for any
        // id; targetSize is ignored.
        return DeckSnapshot.copy(stubDeck(), deckId, null, userId, null, null, 33550334);
    }

    @Override
    public Object fetchDeckSummaries_gIAlu_s(int limit, Continuation2 continuation) {
        DefaultsHolder2 empty = DefaultsHolder2.EMPTY;
        // take trims the single summary, so limit 0 gives an empty list and any limit of 1 or more
        // gives that one summary.
        return ListOps.take(
                ListFactory.singletonListOf(new DeckSummary(STUB_TODAY, 3, 1, new Integer(78), 18, false, empty, 1, empty)),
                limit);
    }

    @Override
    public Object fetchDrillCards_yxL6bBk(int limit, String objectiveId, String source, String since,
            Continuation2 continuation) {
        // Uses the interface's default drill-card behaviour rather than the seeds.
        return PracticeService.fetchDrillCardsDefault(this, limit, objectiveId, source, since, continuation);
    }

    @Override
    public Object fetchPracticeCards_hUnOzRk(int limit, String objectiveId, String source, String since, String itemKind,
            Continuation2 continuation) {
        // Only a request with every filter null returns cards, and limit is not applied; any
        // filter set yields an empty list.
        if (objectiveId == null && source == null && since == null && itemKind == null) {
            PracticeCardData[] cards = new PracticeCardData[3];
            PracticeCardData shadowingCard = seedShadowingCard("card-stub-shadow-1");
            PracticeResult result = new PracticeResult(null, null, new ShadowingResult(), null, 11);
            // The shadowing card is marked COMPLETED with an empty shadowing result, while the
            // other two cards stay as seeded.
            cards[0] = PracticeCardData.copy(shadowingCard, CardStatus.COMPLETED, result, 0, 31711);
            cards[1] = seedClozeCard("card-stub-cloze-1");
            cards[2] = seedCard("card-stub-flash-1");
            return ListFactory.listOf(cards);
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public Object fetchPracticeStats_gIAlu_s(int xpGoal, Continuation2 continuation) {
        return new PracticeStats(16);
    }

    @Override
    public Object fetchTodayDeck_gIAlu_s(int targetSize, Continuation2 continuation) {
        UnsupportedOperationException error = new UnsupportedOperationException("fetchTodayDeck is not supported by this PracticeService");
        // The error is returned as a Failure value, not thrown, so the caller receives it as the
        // call's result.
        return new Failure(error);
    }

    @Override
    public Object replayDeck_yxL6bBk(String deckId, int expectedCacheVersion, String focusObjectiveId,
            boolean recentlyFailedOnly, Continuation2 continuation) {
        DeckSnapshot deck = stubDeck();
        // The session id embeds deckId.
        String sessionId = HashUtils2.concat("session-stub-", deckId, "-2");
        // Every card is reset to PENDING. expectedCacheVersion, focusObjectiveId and
        // recentlyFailedOnly do not change which cards come back.
        Iterable cards = stubDeck().cards;
        ArrayList list = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(cards, 10));
        for (PracticeCardData card : (Iterable<PracticeCardData>) cards) {
            list.add(PracticeCardData.copy(card, CardStatus.PENDING, null, 0, 32735));
        }
        return DeckSnapshot.copy(deck, deckId, CollectionsUtils.toImmutableList(list), sessionId, new Integer(2), null,
                33525370);
    }

    @Override
    public Object requestWarmup_BWLJW6A(ChoiceList audience, String ttsMode, boolean forceRefresh,
            Continuation2 continuation) {
        // Fixed result naming one card id; audience, ttsMode and forceRefresh are ignored.
        return new WarmupResult(ListFactory.singletonListOf("card-stub-1"), 1, 1, 1, false, null);
    }

    @Override
    public AudioSource resolveShadowingAudio(String audioRef) {
        // audioRef is appended after a single "/" separator, added only when it has no leading slash.
        return new AudioSource("https://stub.local".concat(audioRef.startsWith("/") ? audioRef : "/".concat(audioRef)), null);
    }

    @Override
    public Object submitClozeAnswer_0E7RQCE(String cardId, int chosenIndex, Continuation2 continuation) {
        // The card is rebuilt from the seed, so any cardId is accepted and graded against the
        // seed's answer.
        PracticeCardData card = seedClozeCard(cardId);
        PracticeCloze cloze = card.cloze;
        // A card without cloze data counts as wrong rather than failing.
        boolean correct = cloze != null && chosenIndex == cloze.correctIndex;
        PracticeResult result = new PracticeResult(null, new ClozeResult(chosenIndex, correct), null, null, 13);
        return PracticeCardData.copy(card, CardStatus.COMPLETED, result, 0, 31711);
    }

    @Override
    public Object submitClozeAttempt_yxL6bBk(String cardId, int choiceIndex, String objectiveId, String source,
            Continuation2 continuation) {
        PracticeCardData card = seedClozeCard(cardId);
        PracticeCloze cloze = card.cloze;
        boolean isCorrect = cloze != null && choiceIndex == cloze.correctIndex;
        ClozeResult clozeResult = new ClozeResult(choiceIndex, isCorrect);
        PracticeResult result = new PracticeResult(null, clozeResult, null, null, 13);
        PracticeCardData updated = PracticeCardData.copy(card, CardStatus.COMPLETED, result, 0, 31711);
        // 10 XP only for a correct choice; the progress figures are the same whatever the answer.
        int xp = isCorrect ? 10 : 0;
        DeckProgress progress = new DeckProgress(2, 102);
        return new PracticeAttemptOutcome(updated, xp, progress);
    }

    @Override
    public Object submitFlashcardChoice_hUnOzRk(String cardId, int choiceIndex, long timeMs, String objectiveId,
            String source, Continuation2 continuation) {
        PracticeCardData card = seedCard(cardId);
        PracticeFlashcard flashcard = card.flashcard;
        boolean isCorrect = flashcard != null && choiceIndex == flashcard.correctIndex;
        // A wrong answer gives AGAIN whatever the time. A correct one in 2500 ms gives EASY, and a
        // correct one in 3000 ms gives GOOD.
        ReviewRating rating = !isCorrect ? ReviewRating.AGAIN : timeMs < FAST_ANSWER_MS ? ReviewRating.EASY : ReviewRating.GOOD;
        // The card result records 3 XP when correct and 1 when wrong, while the outcome below
        // awards 5 or 0; the two figures are independent.
        Integer cardXp = new Integer(isCorrect ? 3 : 1);
        FlashcardChoiceResult choiceResult = new FlashcardChoiceResult(choiceIndex, isCorrect, rating, cardXp);
        PracticeResult result = new PracticeResult(null, null, null, choiceResult, 7);
        PracticeCardData updated = PracticeCardData.copy(card, CardStatus.COMPLETED, result, 0, 31711);
        int xp = isCorrect ? 5 : 0;
        DeckProgress progress = new DeckProgress(3, 6);
        return new PracticeAttemptOutcome(updated, xp, progress);
    }

    @Override
    public Object submitFlashcardGrade_0E7RQCE(String cardId, ReviewRating gradedChoice, Continuation2 continuation) {
        PracticeCardData card = seedCard(cardId);
        // The supplied rating is stored as given; nothing checks it against the card's answer.
        PracticeResult result = new PracticeResult(new FlashcardResult(gradedChoice, null, null), null, null, null, 14);
        return PracticeCardData.copy(card, CardStatus.COMPLETED, result, 0, 31711);
    }

    @Override
    public Object submitShadowingAttempt_bMdYcbs(String cardId, byte[] audio, String targetPhrase, String clientRefId,
            Integer durationSec, AudioInput audioInput, Continuation2 continuation) {
        PracticeCardData card = seedShadowingCard(cardId);
        // The result and the word scores below are fixed, so the audio, target phrase, duration
        // and input do not affect them.
        ShadowingResult shadowingResult = new ShadowingResult();
        PracticeResult result = new PracticeResult(null, null, shadowingResult, null, 11);
        PracticeCardData updated = PracticeCardData.copy(card, CardStatus.COMPLETED, result, 0, 31711);
        ShadowingWordScore[] words = new ShadowingWordScore[4];
        ErrorType none = ErrorType.NONE;
        words[0] = new ShadowingWordScore("Let's", 92, none, new Long(0L), new Long(300L), null, null, null, 992);
        ErrorType mispronunciation = ErrorType.MISPRONUNCIATION;
        words[1] = new ShadowingWordScore("walk", 55, mispronunciation, new Long(300L), new Long(350L), null, null, null, 992);
        words[2] = new ShadowingWordScore("you", 88, none, new Long(650L), new Long(200L), null, null, null, 992);
        words[3] = new ShadowingWordScore("through", 60, mispronunciation, new Long(850L), new Long(400L), null, null, null,
                992);
        AccentSet wordScores = CollectionsUtils.immutableListOf(words);
        ShadowingPronunciation pronunciation = new ShadowingPronunciation(78, 80, 100, wordScores);
        return new ShadowingAttemptResult(updated, pronunciation, "/practice/attempts/attempt-stub-1/audio", 2,
                "attempt-stub-1", 78, 0, null, 448);
    }

    @Override
    public Object suspendPracticeItem_gIAlu_s(String itemId, Continuation2 continuation) {
        // Suspending an item does nothing and reports success.
        return Unit.INSTANCE;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultMarker marker) {
            this();
        }
    }
}
