package com.fennolor.aimatee

import android.os.Looper
import com.fennolor.aimatee.domain.usecase.storyline.CompleteMissionUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentStorylineUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import unnamed.LoadPhase
import unnamed.LoadState
import unnamed.ProgressOverviewUiState
import unnamed.TokenStore
import unnamed.WeeklyReportViewModel
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The progress overview's view model as the app's graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProgressOverviewViewModelTest {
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
    fun theOverviewShowsTheWeeksStarsAndTheActivityOfTheDashboard() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(signInByMagicLink("progress@example.com"))
        val mission = koin.get<ObserveCurrentStorylineUseCase>()(Unit)!!.first().activeMissions.first()
        assertTrue(koin.get<CompleteMissionUseCase>()(mission.missionId).isSuccess)

        val vm = koin.get<WeeklyReportViewModel>()
        @Suppress("UNCHECKED_CAST")
        val state = awaitState(vm.state as StateFlow<ProgressOverviewUiState>) {
            it.phase == LoadPhase.Ready && it.activityGrid != null && !it.mistakesLoading && !it.pronunciationLoading
        }
        assertEquals(state.toString(), mission.rewardStars, state.starsEarnedWeek)
        assertTrue(state.weekLabel, state.weekLabel.isNotBlank())
        // The dashboard's seven activity days, laid out in week rows ending on today.
        assertEquals(LoadState.Ready, state.activityStatus)
        assertEquals(7, state.activityGrid!!.totalDays)
        assertTrue(state.activityGrid!!.rows.any { row -> row.days.any { it.isToday } })
        // The ledger and the pronunciation sections loaded without an error.
        assertEquals(null to null, state.mistakesError to state.pronunciationSessionsError)
    }

    private fun <T> awaitState(state: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(200) {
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
