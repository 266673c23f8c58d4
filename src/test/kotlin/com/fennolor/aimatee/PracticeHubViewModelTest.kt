package com.fennolor.aimatee

import android.os.Looper
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import unnamed.CardType
import unnamed.PracticeCardData
import unnamed.PracticeGradeSubmitter
import unnamed.PracticeHubViewModel
import unnamed.PracticeItemUi
import unnamed.PracticeUiState
import unnamed.ReviewRating
import unnamed.TokenStore
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The practice hub view model (job 30) as the app's graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PracticeHubViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer(0).start()
        System.setProperty("aimatee.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("aimatee.baseUrl")
    }

    @Test
    fun theHubLoadsTodaysDeckAndStatsAndAGradeReachesTheServer() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(signInByMagicLink("hub@example.com"))
        koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow()

        val vm = koin.get<PracticeHubViewModel>()
        @Suppress("UNCHECKED_CAST")
        val state = vm.stateHolder as StateFlow<PracticeUiState>
        val loaded = awaitState(state) { it.today != null && it.statsOk == true && it.rows.isNotEmpty() }
        assertNotNull(loaded.toString(), loaded.today)
        assertEquals(loaded.toString(), true, loaded.statsOk)
        assertTrue(loaded.toString(), loaded.today!!.totalCount > 0)

        val cards = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input()).getOrThrow() as List<*>
        val flashcard = cards.map { it as PracticeCardData }.first { it.type == CardType.FLASHCARD }
        PracticeGradeSubmitter(vm, flashcard.cardId, ReviewRating.GOOD).invoke()

        // The server recorded the attempt, and the hub took the returned card without an error notice.
        val after = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input(cardId = flashcard.cardId)).getOrThrow() as List<*>
        assertEquals(ReviewRating.GOOD, (after.single() as PracticeCardData).result.flashcard.rating)
        assertEquals(null, state.value.notice)
        assertTrue(state.value.rows.map { it as PracticeItemUi }.any { it.id == flashcard.cardId })
    }

    @Test
    fun atTheDailyCardCapAGradeIsRefusedAndTheHubShowsTheActionError() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(signInByMagicLink("hubcap@example.com"))
        koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow()
        val vm = koin.get<PracticeHubViewModel>()
        @Suppress("UNCHECKED_CAST")
        val state = vm.stateHolder as StateFlow<PracticeUiState>
        awaitState(state) { it.rows.isNotEmpty() }
        val cards = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input()).getOrThrow() as List<*>
        val flashcard = cards.map { it as PracticeCardData }.first { it.type == CardType.FLASHCARD }
        val quota = koin.get<RefreshQuotaUseCase>()
        val cap = quota(Unit).getOrThrow().practiceCardsPerDay
        // Each grade counts one card; the one past the day's cap is refused with 429 and counts nothing.
        repeat(cap) { PracticeGradeSubmitter(vm, flashcard.cardId, ReviewRating.GOOD).invoke() }
        assertEquals(null, state.value.notice)
        PracticeGradeSubmitter(vm, flashcard.cardId, ReviewRating.GOOD).invoke()
        assertEquals(vm.app.getString(R.string.meta_practice_hub_action_error), state.value.notice)
        assertEquals(cap, quota(Unit).getOrThrow().practiceCardsUsedToday)
    }

    private fun <T> awaitState(state: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(50)
        }
        return state.value
    }

    private fun signInByMagicLink(email: String): String {
        val http = HttpClient.newHttpClient()
        fun post(path: String, json: String): String = http.send(
            HttpRequest.newBuilder(URI.create(server.baseUrl + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json))
                .build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body()
        post("/auth/magic-link", """{"email":"$email"}""")
        val link = checkNotNull(server.magicLinkToken(email))
        val session = Json.parseToJsonElement(post("/auth/magic-link/consume", """{"token":"$link"}"""))
        return session.jsonObject.getValue("session_jwt").jsonPrimitive.content
    }
}
