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
import unnamed.LoadState
import unnamed.OnboardingViewModel
import unnamed.TokenStore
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
        assertEquals("true", needsOnboarding())
        val vm = GlobalContext.get().get<OnboardingViewModel>()
        awaitMain { vm.uiState.value.loadState != LoadState.Loading }

        val state = vm.uiState.value
        assertEquals(state.errorMessage, LoadState.Ready, state.loadState)
        assertTrue(state.crew.isNotEmpty())
        // The crew came with the session unchanged, so the stored profile no longer needs onboarding.
        // (false is the default, which the snapshot leaves out.)
        assertEquals(null, needsOnboarding())
    }

    private fun needsOnboarding(): String? {
        val snapshot = runBlocking { GlobalContext.get().get<TokenStore>().readSnapshot() }
        return Json.parseToJsonElement(checkNotNull(snapshot)).jsonObject["needs_onboarding"]?.jsonPrimitive?.content
    }

    /** Runs the main looper (view-model scope, virtual delays) while the HTTP calls run on their own threads. */
    private fun awaitMain(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
