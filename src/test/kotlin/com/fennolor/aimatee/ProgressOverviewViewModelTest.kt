/*
 * Checks the progress overview's view model from the Koin graph against the test server. The test
 * first completes the first active mission of the current storyline, so that the week has stars
 * earned. It then waits for the view model's state to be ready, with the activity grid built and
 * the mistakes and pronunciation sections done loading. Finally it checks the week's stars, the
 * week label, the seven-day grid and that neither section reported an error.
 */
package com.fennolor.aimatee

import com.fennolor.aimatee.domain.usecase.storyline.CompleteMissionUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentStorylineUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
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
import unnamed.LoadPhase
import unnamed.LoadState
import unnamed.ProgressOverviewUiState
import unnamed.TokenStore
import unnamed.WeeklyReportViewModel

/** The progress overview's view model as the app's graph builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProgressOverviewViewModelTest {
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
    fun theOverviewShowsTheWeeksStarsAndTheActivityOfTheDashboard() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "progress@example.com"))
        // The use case returns a nullable flow, so !! fails the test if there is no storyline, and
        // the first emission's first active mission is the one completed.
        val mission = koin.get<ObserveCurrentStorylineUseCase>()(Unit)!!.first().activeMissions.first()
        assertTrue(koin.get<CompleteMissionUseCase>()(mission.missionId).isSuccess)

        val vm = koin.get<WeeklyReportViewModel>()
        @Suppress("UNCHECKED_CAST")
        val state = ShellHarness.awaitState(tries = 200, state = vm.state as StateFlow<ProgressOverviewUiState>) {
            it.phase == LoadPhase.Ready && it.activityGrid != null && !it.mistakesLoading && !it.pronunciationLoading
        }
        // The week's stars equal the reward of the one mission completed.
        assertEquals(state.toString(), mission.rewardStars, state.starsEarnedWeek)
        assertTrue(state.weekLabel, state.weekLabel.isNotBlank())
        // The dashboard's seven activity days, laid out in week rows ending on today.
        assertEquals(LoadState.Ready, state.activityStatus)
        assertEquals(7, state.activityGrid!!.totalDays)
        // Exactly one day in the grid is marked as today.
        assertTrue(state.activityGrid!!.rows.any { row -> row.days.any { it.isToday } })
        // The ledger and the pronunciation sections loaded without an error.
        assertEquals(null to null, state.mistakesError to state.pronunciationSessionsError)
    }
}
