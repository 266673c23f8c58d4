package com.fennolor.aimatee

import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.SuspendPracticeItemUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.PracticeCardData
import unnamed.PracticeWarmupViewModel
import unnamed.TokenStore
import unnamed.WarmupStatus
import unnamed.WarmupUiState

/** The practice and progress view models as the app's graph builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PracticeViewModelTest {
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
    fun theWarmupIsRequestedOnceAndASecondIsRefusedAtTheCap() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "warmup@example.com"))
        koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow()

        val first = warmupState(koin.get<PracticeWarmupViewModel>())
        // The free plan's one warm-up a day is used by the view model's own request.
        assertEquals(first.toString(), 1 to 1, first.quotaUsed to first.quotaLimit)
        assertEquals(WarmupStatus.Ready, first.status)
        // With nothing left pending, a second open the same day asks again, the server refuses it
        // (still one used) and the view model shows the day's cap reached.
        val cards = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input()).getOrThrow() as List<*>
        cards.forEach { koin.get<SuspendPracticeItemUseCase>()(SuspendPracticeItemUseCase.Input((it as PracticeCardData).itemId)).getOrThrow() }
        val second = warmupState(koin.get<PracticeWarmupViewModel>())
        assertEquals(second.toString(), 1 to 1, second.quotaUsed to second.quotaLimit)
        assertEquals(WarmupStatus.AtCap, second.status)
        assertEquals(1, koin.get<RefreshQuotaUseCase>()(Unit).getOrThrow().practiceWarmupsUsedToday)
    }

    @Suppress("UNCHECKED_CAST")
    private fun warmupState(vm: PracticeWarmupViewModel): WarmupUiState {
        val state = vm.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(vm) as StateFlow<WarmupUiState>
        return ShellHarness.awaitState(state) { it.status != WarmupStatus.Loading }
    }
}
