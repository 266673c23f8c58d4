package com.fennolor.aimatee

import android.os.Looper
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
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import unnamed.ChatWithAgentAction
import unnamed.LoadPhase
import unnamed.LoadState
import unnamed.MeetingKind
import unnamed.OnboardingViewModel
import unnamed.StorylineViewModel
import unnamed.TodayUiState
import unnamed.TokenStore
import unnamed.UserRole
import java.time.Duration

/** The Today and onboarding view models as the app's graph creates them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TodayOnboardingViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    @Test
    fun crewRevealGeneratesTheCrewAndFinishesOnboarding() {
        ShellHarness.signInLive("crew@example.com")
        // The flag is compared as the string "true" because it is read with jsonPrimitive.content.
        assertEquals("true", needsOnboarding())
        val vm = GlobalContext.get().get<OnboardingViewModel>()
        // awaitMain does not fail on timeout, so a view model stuck loading is caught by the
        // assertions below.
        awaitMain { vm.uiState.value.loadState != LoadState.Loading }

        val state = vm.uiState.value
        // errorMessage is the assertion message, so a failure shows why loading did not reach
        // Ready.
        assertEquals(state.errorMessage, LoadState.Ready, state.loadState)
        assertTrue(state.crew.isNotEmpty())
        // The crew came with the session unchanged, so the stored profile no longer needs onboarding.
        // (false is the default, which the snapshot leaves out.)
        assertEquals(null, needsOnboarding())
    }

    @Test
    fun crewRevealWithoutASessionShowsTheErrorAndNoCrew() {
        // There is no signInLive, so TokenStore holds no session and the crew cannot be generated.
        val vm = GlobalContext.get().get<OnboardingViewModel>()
        awaitMain { vm.uiState.value.loadState != LoadState.Loading }

        val state = vm.uiState.value
        assertEquals(LoadState.Error, state.loadState)
        // The message is checked against the string resource, so it matches whatever locale the
        // test runs in.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.onboarding_error_crew_build_failed), state.errorMessage)
        assertTrue(state.crew.isEmpty())
    }

    @Test
    fun todayShowsTheStorylineMissionTheNextMeetingAndTheQuota() {
        ShellHarness.signInLive("today@example.com")
        val koin = GlobalContext.get()
        val crew = runBlocking { koin.get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow() }
        // Set 150 minutes ahead, which the test expects to read as 2 hours. The time the test
        // takes keeps it above two hours.
        val startsAt = System.currentTimeMillis() + 150 * 60_000L
        runBlocking {
            koin.get<ScheduleMeetingUseCase>()(
                ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, startsAt, agentIds = listOf(crew.first().agentId), purpose = "Plan sprint 12"),
            ).getOrThrow()
        }
        val vm = koin.get<StorylineViewModel>()
        // The cast fails if uiState holds any other type.
        fun state() = vm.uiState.value as TodayUiState
        // The loop ends only when loading is done and both the next meeting and the warmup are
        // present.
        awaitMain { state().loadPhase != LoadPhase.Loading && state().nextMeeting != null && state().warmup != null }

        val state = state()
        assertEquals(LoadPhase.Ready, state.loadPhase)
        // The hero is the first beat's required open mission: a chat with the first crew member.
        val hero = checkNotNull(state.hero)
        // The title is the assertion message, so a mismatch shows the actual title.
        assertTrue(hero.title, hero.title.startsWith("Message ${crew.first().displayName}"))
        assertEquals(crew.first().agentId, (hero.action as ChatWithAgentAction).agentId)
        val next = checkNotNull(state.nextMeeting)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.today_next_in_hours, 2), next.startLabel)
        // The practice quota line comes from /quota.
        assertNotNull(state.warmup)
    }

    private fun needsOnboarding(): String? {
        // checkNotNull fails the test if no session snapshot is stored.
        val snapshot = runBlocking { GlobalContext.get().get<TokenStore>().readSnapshot() }
        // Returns null when the key is absent, as it is for false.
        return Json.parseToJsonElement(checkNotNull(snapshot)).jsonObject["needs_onboarding"]?.jsonPrimitive?.content
    }

    /** Runs the main looper (view-model scope, virtual delays) while the HTTP calls run on their own threads. */
    private fun awaitMain(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Each round moves the looper's clock 200 ms and sleeps 20 ms of real time, so queued work
        // and virtual delays advance while HTTP threads run.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
