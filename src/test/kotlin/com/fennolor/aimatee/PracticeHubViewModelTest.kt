/*
 * Checks the practice hub view model from the Koin graph against the test server, in two cases. In
 * the first, the hub loads today's deck, stats and rows, a flashcard grade sent through
 * PracticeGradeSubmitter is recorded by the server, and no notice appears. In the second, grades
 * are sent up to the quota's daily card cap, one more is refused, and the hub shows its action
 * error while the used count stays at the cap. Each case signs in, stores the session and fetches
 * today's deck before building the view model.
 */
package com.fennolor.aimatee

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.CardType
import unnamed.PracticeCardData
import unnamed.PracticeGradeSubmitter
import unnamed.PracticeHubViewModel
import unnamed.PracticeItemUi
import unnamed.PracticeUiState
import unnamed.ReviewRating
import unnamed.TokenStore

/** The practice hub view model (job 30) as the app's graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PracticeHubViewModelTest {
    /**
     * Created before each test and stopped after it.
     */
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
    fun theHubLoadsTodaysDeckAndStatsAndAGradeReachesTheServer() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "hub@example.com"))
        // Today's deck is requested once through the use case before the view model is built, and
        // getOrThrow fails the test if that request fails.
        koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow()

        val vm = koin.get<PracticeHubViewModel>()
        @Suppress("UNCHECKED_CAST")
        val state = vm.stateHolder as StateFlow<PracticeUiState>
        // Waits until today's summary, successful stats and at least one row are all present, and
        // returns that state.
        val loaded = ShellHarness.awaitState(state) { it.today != null && it.statsOk == true && it.rows.isNotEmpty() }
        assertNotNull(loaded.toString(), loaded.today)
        assertEquals(loaded.toString(), true, loaded.statsOk)
        assertTrue(loaded.toString(), loaded.today!!.totalCount > 0)

        // The use case returns an untyped list, so each element is cast to PracticeCardData before
        // the first flashcard is picked.
        val cards = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input()).getOrThrow() as List<*>
        val flashcard = cards.map { it as PracticeCardData }.first { it.type == CardType.FLASHCARD }
        // Sends the grade through the view model, the same way the screen's grade action does.
        PracticeGradeSubmitter(vm, flashcard.cardId, ReviewRating.GOOD).invoke()

        // The server recorded the attempt, and the hub took the returned card without an error notice.
        val after = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input(cardId = flashcard.cardId)).getOrThrow() as List<*>
        assertEquals(ReviewRating.GOOD, (after.single() as PracticeCardData).result.flashcard.rating)
        assertEquals(null, state.value.notice)
        // The graded card is still among the hub's rows after the update.
        assertTrue(state.value.rows.map { it as PracticeItemUi }.any { it.id == flashcard.cardId })
    }

    @Test
    fun atTheDailyCardCapAGradeIsRefusedAndTheHubShowsTheActionError() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "hubcap@example.com"))
        koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow()
        val vm = koin.get<PracticeHubViewModel>()
        @Suppress("UNCHECKED_CAST")
        val state = vm.stateHolder as StateFlow<PracticeUiState>
        ShellHarness.awaitState(state) { it.rows.isNotEmpty() }
        val cards = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input()).getOrThrow() as List<*>
        val flashcard = cards.map { it as PracticeCardData }.first { it.type == CardType.FLASHCARD }
        val quota = koin.get<RefreshQuotaUseCase>()
        // The cap is read from the server's quota, so the loop below follows whatever daily limit
        // the plan sets.
        val cap = quota(Unit).getOrThrow().practiceCardsPerDay
        // Each grade counts one card; the one past the day's cap is refused with 429 and counts nothing.
        repeat(cap) { PracticeGradeSubmitter(vm, flashcard.cardId, ReviewRating.GOOD).invoke() }
        // Every grade within the cap left no notice.
        assertEquals(null, state.value.notice)
        PracticeGradeSubmitter(vm, flashcard.cardId, ReviewRating.GOOD).invoke()
        // One grade past the cap shows the hub's action error string. For example, with a cap of
        // 3, the fourth grade is the one refused.
        assertEquals(vm.app.getString(R.string.meta_practice_hub_action_error), state.value.notice)
        // The refused grade is not counted, so the used count still equals the cap.
        assertEquals(cap, quota(Unit).getOrThrow().practiceCardsUsedToday)
    }
}
