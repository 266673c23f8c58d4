package com.fennolor.aimatee

import com.fennolor.aimatee.data.service.practice.PracticeDailyLimitException
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.RequestPracticeWarmupUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardGradeUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.CardType
import unnamed.DeckSnapshot
import unnamed.PracticeCardData
import unnamed.ReviewRating
import unnamed.TokenStore
import unnamed.WarmupResult

/**
 * The practice hub's calls through the graph's use cases: today's deck is fetched, a flashcard in
 * it is graded, once the day's card cap is used up the 429 comes back as the daily limit, and a
 * second warm-up the same day is refused with its quota.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeHttpTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun todayDeckFlashcardGradeAndDailyLimit() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "learner@example.com"))

        val deck = koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow() as DeckSnapshot
        val cards = deck.cards.filterIsInstance<PracticeCardData>()
        assertTrue(deck.toString(), cards.isNotEmpty() && deck.total == cards.size)
        val flashcards = cards.filter { it.type == CardType.FLASHCARD }
        assertTrue(cards.map { it.type }.toString(), flashcards.size >= 2)

        val grade = koin.get<SubmitFlashcardGradeUseCase>()
        val graded = grade(SubmitFlashcardGradeUseCase.Input(flashcards[0].cardId, ReviewRating.GOOD))
        assertEquals(flashcards[0].cardId, graded.getOrThrow().cardId)
        assertTrue(graded.getOrThrow().result.toString(), graded.getOrThrow().result != null)

        // One card used today: a cap of one makes the next attempt the day's 429.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(cardsDaily = 1)
        val limited = grade(SubmitFlashcardGradeUseCase.Input(flashcards[1].cardId, ReviewRating.EASY)).exceptionOrNull()
        assertTrue(limited.toString(), limited is PracticeDailyLimitException)
        limited as PracticeDailyLimitException
        assertEquals(1, limited.cap)
        assertEquals(1, limited.used)
        assertTrue(limited.resetAtMillis!! > System.currentTimeMillis())

        // The warm-up is once a day: the second request's 409 carries the quota.
        val warmup = koin.get<RequestPracticeWarmupUseCase>()
        val first = warmup(RequestPracticeWarmupUseCase.Input()).getOrThrow() as WarmupResult
        val second = warmup(RequestPracticeWarmupUseCase.Input()).getOrThrow() as WarmupResult
        assertTrue(first.toString(), !first.quotaExceeded && first.warmupsUsed == 1)
        assertEquals(WarmupResult(emptyList(), 0, 1, 1, true, null), second)
    }
}
