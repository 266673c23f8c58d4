/*
 * Checks purchase verification, storyline stars in the weekly report and chat sending through
 * Koin-resolved services against a local server started fresh for each test. Each test signs in
 * through a magic link and saves the token in TokenStore before touching any service. Purchase
 * outcomes arrive on the verifier's shared outcomes flow, so those tests subscribe first and wait
 * for the subscription before submitting. The other tests read results back through a use case or
 * a direct HTTP GET.
 */
package com.fennolor.aimatee

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import com.fennolor.aimatee.domain.usecase.chat.SendMessageUseCase
import com.fennolor.aimatee.domain.usecase.storyline.CompleteMissionUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentStorylineUseCase
import com.fennolor.aimatee.domain.usecase.weekly.ObserveWeeklyReportUseCase
import stubs.StandInServer
import unnamed.GrantedPurchase
import unnamed.GrantedTopUp
import unnamed.LevelKind
import unnamed.PurchaseErrorCode
import unnamed.PurchaseVerifier
import unnamed.QuotaRepository
import unnamed.QuotaSource
import unnamed.RejectedPurchase
import unnamed.SendText
import unnamed.TextContent2
import unnamed.TokenStore
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Purchases, the weekly report and chat sends through the graph's services and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BillingWeeklyChatHttpTest {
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
    fun aStoreTokenIsGrantedAndAcknowledgedWhileAForeignOneIsRejected() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "buyer@example.com"))
        val verifier = koin.get<PurchaseVerifier>()
        val good = "standin-purchase:aimatee_pro"
        val bad = "standin-purchase:someone_elses_product"
        val acknowledged = mutableListOf<String>()

        // Completed once the collector is subscribed, so an outcome emitted by a submission cannot
        // go out before anyone listens and be lost.
        val listening = CompletableDeferred<Unit>()
        // Collected on Dispatchers.Default so it runs apart from the runBlocking thread, which
        // goes on to submit; take(2) ends it after one outcome per token.
        val outcomes = async(Dispatchers.Default) {
            withTimeout(30_000) { verifier.outcomes.onSubscription { listening.complete(Unit) }.take(2).toList() }
        }
        listening.await()
        // The trailing lambda records which tokens reach acknowledgement; synchronized guards the
        // list in case the callback runs on another thread.
        verifier.submit(good, "aimatee_pro", "pro-monthly") { synchronized(acknowledged) { acknowledged += good } }
        verifier.submit(bad, "aimatee_pro", "pro-monthly") { synchronized(acknowledged) { acknowledged += bad } }

        // Compared as sets because the two verifications may finish in either order.
        assertEquals(
            setOf(GrantedPurchase(good, "PRO"), RejectedPurchase(bad, PurchaseErrorCode.TOKEN_INVALID, isTopUp = false)),
            outcomes.await().toSet(),
        )
        // Only the granted token was acknowledged; the rejected one never reaches its callback.
        assertEquals(listOf(good), acknowledged)
        // The grant also shows in the refreshed quota, whose tier is now PRO.
        assertEquals(QuotaSource.PRO, koin.get<QuotaRepository>().refresh().getOrThrow().tier)
    }

    @Test
    fun aVoiceTopUpIsGrantedAsCallSeconds() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "topup@example.com"))
        val verifier = koin.get<PurchaseVerifier>()
        val token = "standin-purchase:topup_voice_30"

        val listening = CompletableDeferred<Unit>()
        val outcome = async(Dispatchers.Default) {
            withTimeout(30_000) { verifier.outcomes.onSubscription { listening.complete(Unit) }.first() }
        }
        listening.await()
        verifier.submitTopUp(token, "topup_voice_30")
        // The single outcome is a grant for the same token, counted as 30 call seconds.
        assertEquals(GrantedTopUp(token, LevelKind.CALL_SECONDS, 30), outcome.await())
    }

    @Test
    fun theWeeklyReportCarriesTheStarsEarnedThisWeek() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "weekly@example.com"))
        // Completing the first active mission earns its rewardStars, which the week's report must
        // then count.
        val mission = koin.get<ObserveCurrentStorylineUseCase>()(Unit)!!.first().activeMissions.first()
        assertTrue(koin.get<CompleteMissionUseCase>()(mission.missionId).isSuccess)

        // Waits up to 20 seconds for the first report; !! fails the test if that report is null.
        val report = withTimeout(20_000) { koin.get<ObserveWeeklyReportUseCase>()("weekly-user").first() }!!
        assertEquals(mission.rewardStars, report.starsEarnedWeek)
        // The label doubles as the assertion message, shown when it lacks the week prefix.
        assertTrue(report.weekLabel, report.weekLabel!!.startsWith("Week of "))
    }

    @Test
    fun aSentMessageIsStoredInItsThreadAndReturned() = runBlocking {
        val koin = GlobalContext.get()
        val jwt = ShellHarness.magicLinkSession(server, "sender@example.com")
        koin.get<TokenStore>().save(jwt)

        // Sends through the use case, which returns the stored message with its server-side id.
        val sent = koin.get<SendMessageUseCase>()(SendText("aimatee-thread", "I finished the report yesterday.")).getOrThrow()
        assertEquals("I finished the report yesterday.", (sent.content as TextContent2).text)
        // Reads the thread directly over HTTP with the same bearer token, so storage is checked
        // apart from the app's own repository.
        val stored = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(server.baseUrl + "/chat/threads/aimatee-thread/messages"))
                .header("Authorization", "Bearer $jwt").GET().build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body()
        // Passing the body as message shows what the thread held when the id is absent.
        assertTrue(stored, stored.contains(sent.messageId))
    }
}
