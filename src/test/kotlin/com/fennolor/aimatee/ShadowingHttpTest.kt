package com.fennolor.aimatee

import com.fennolor.aimatee.data.service.shadowing.ClientModeError
import com.fennolor.aimatee.data.service.shadowing.ShadowingErrorMapper
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.ResolveShadowLineAudioUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase
import io.ktor.http.HttpStatusCode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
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
import unnamed.AttemptOutcome
import unnamed.CapReached
import unnamed.CardType
import unnamed.CloudVoiceLine
import unnamed.ConversationKind2
import unnamed.DeckSnapshot
import unnamed.LineAttemptsExhausted
import unnamed.NoScoring
import unnamed.PracticeCardData
import unnamed.PracticeService
import unnamed.QuotaExceededException
import unnamed.RefStaleOutcome
import unnamed.ScoredInput
import unnamed.ShadowAttemptRequest
import unnamed.ShadowCardFeedback
import unnamed.ShadowingLimit
import unnamed.TokenStore
import unnamed.UpdateRequiredOutcome
import unnamed.VoiceLineSource
import unnamed.VoiceMemoApi

/**
 * Line shadowing (job 34), practice-card shadowing (job 33) and DM voice memos (job 19) through the
 * graph's use cases and services against the stand-in server, and the shadowing caps mapped to
 * their outcomes.
 */
@RunWith(RobolectricTestRunner::class)
class ShadowingHttpTest {
    /**
     * Set in startServer before each test. The tests use it to mint sessions and to change the
     * plan caps.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() {
        // Besides stopping the server, this clears the stored session, so the next test starts
        // signed out.
        ShellHarness.stopServing(server)
    }

    /**
     * The shared request for every line attempt. Its sourceKind and sourceId are the conversation
     * that FetchLineStatusUseCase queries later.
     */
    private val line = ShadowAttemptRequest(
        text = "Let's circle back on the pricing after lunch.",
        sourceKind = ConversationKind2.DM,
        sourceId = "coworker:sarah",
        agentPersona = "SARAH",
        turnId = "turn-1",
    )

    @Test
    fun lineIsSynthesizedShadowedAndListed() = runBlocking {
        val koin = GlobalContext.get()
        // The session JWT is saved directly, without any UI, and graph services send it on their
        // calls from then on.
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "shadow@example.com"))

        // getOrThrow turns a failed Result into a test failure that carries its cause.
        val synthesized = koin.get<SynthesizeLineUseCase>()(line).getOrThrow()
        val cloud = synthesized as CloudVoiceLine
        // Split on spaces, the line has eight words: Let's, circle, back, on, the, pricing, after,
        // lunch.
        assertTrue(cloud.toString(), cloud.line.lineKey.isNotBlank() && cloud.line.words.size == 8 && cloud.line.paRef != null)

        val clip = koin.get<VoiceLineSource>().fetchLineClip(cloud.line.audioUrl)
        assertTrue(clip != null && clip.size > 16_000)
        // The double !! makes a null resolution or a missing token fail here as a
        // NullPointerException.
        assertTrue(koin.get<ResolveShadowLineAudioUseCase>().invoke(cloud.line.audioUrl)!!.bearerToken!!.startsWith("Bearer "))

        // speech(3.0) is 48,000 samples, or 96,000 bytes.
        val outcome = koin.get<SubmitShadowAttemptUseCase>()(SubmitShadowAttemptUseCase.Input(line, speech(3.0))).getOrThrow()
        val scored = outcome as AttemptOutcome.Scored
        assertEquals(cloud.line.lineKey, scored.lineKey)
        assertTrue(scored.toString(), scored.bestScore > 0 && scored.xpAwarded > 0)

        // A ScoredInput whose reference is "ref-old" does not match the line just synthesized. The
        // answer is RefStaleOutcome, which carries the current paRef, and its hash must equal the
        // synthesized one.
        val stale = koin.get<SubmitShadowAttemptUseCase>()(SubmitShadowAttemptUseCase.Input(line, speech(3.0), ScoredInput("{}", "ref-old")))
            .getOrThrow()
        assertTrue(stale.toString(), stale is RefStaleOutcome && stale.paRef?.refHash == cloud.line.paRef?.refHash)

        // Both submissions were for the same line and the same DM source, and the list still holds
        // a single entry.
        val statuses = koin.get<FetchLineStatusUseCase>()(FetchLineStatusUseCase.Input(ConversationKind2.DM, "coworker:sarah"))
            .getOrThrow() as List<*>
        assertEquals(1, statuses.size)
    }

    @Test
    fun practiceShadowCardIsScored() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "card-shadow@example.com"))
        // The cast fails if the use case gives anything other than a DeckSnapshot. The first call
        // below throws NoSuchElementException if the deck has no shadowing card.
        val deck = koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow() as DeckSnapshot
        val card = deck.cards.filterIsInstance<PracticeCardData>().first { it.type == CardType.SHADOWING }

        // The audio length follows the reference: 0.4 s per word. A 10-word reference gives 4.0 s,
        // which is 64,000 samples.
        val result = koin.get<PracticeService>()
            .submitShadowingAttempt(card.cardId, speech(card.shadowing.referenceText.split(' ').size * 0.4), null, "client-attempt-1", 0, NoScoring)
            .getOrThrow()
        val feedback = result as ShadowCardFeedback
        assertEquals(card.cardId, feedback.card.cardId)
        assertTrue(feedback.toString(), feedback.pronunciation != null && feedback.score > 0)
    }

    @Test
    fun dmVoiceMemoIsUploadedAndTheDailyVoiceCapIsAQuotaError() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "memo@example.com"))
        val memos = koin.get<VoiceMemoApi>()

        val upload = memos.sendVoiceMemo("aimatee-thread", speech(2.0), 2, "memo-1", true).getOrThrow()
        assertTrue(upload.toString(), upload.toString().contains("memo"))

        // With a daily voice allowance of zero, the next memo is refused. The refusal comes back
        // as a failed Result whose exception is QuotaExceededException, not as a thrown exception.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(voiceSecondsDaily = 0)
        val refused = memos.sendVoiceMemo("aimatee-thread", speech(2.0), 2, "memo-2", true)
        assertTrue(refused.exceptionOrNull().toString(), refused.exceptionOrNull() is QuotaExceededException)
    }

    @Test
    fun shadowingCapsMapToTheirOutcomes() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "caps@example.com"))
        val submit = koin.get<SubmitShadowAttemptUseCase>()

        // With one attempt per line, the first submission is scored and a second one on the same
        // text is exhausted.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(shadowingPerLine = 1)
        assertTrue(submit(SubmitShadowAttemptUseCase.Input(line, speech(3.0))).getOrThrow() is AttemptOutcome.Scored)
        val exhausted = submit(SubmitShadowAttemptUseCase.Input(line, speech(3.0))).getOrThrow()
        assertTrue(exhausted.toString(), exhausted is LineAttemptsExhausted)

        // The per-line cap of 1 still holds from the copy above, so a new text is needed to reach
        // the monthly cap instead. The attempt already scored counts toward that cap.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(shadowingMonthly = 1)
        val capped = submit(SubmitShadowAttemptUseCase.Input(line.copy(text = "Can we move the demo to Friday?"), speech(2.0)))
            .getOrThrow()
        assertTrue(capped.toString(), capped is CapReached && capped.resetAt != null)

        val deck = koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow() as DeckSnapshot
        val card = deck.cards.filterIsInstance<PracticeCardData>().first { it.type == CardType.SHADOWING }
        // The monthly cap also blocks practice cards. It comes back as a successful ShadowingLimit
        // value, not as a failure.
        val limit = koin.get<PracticeService>().submitShadowingAttempt(card.cardId, speech(3.0), null, null, 0, NoScoring).getOrThrow()
        assertEquals(ShadowingLimit(1, 1), limit)

        // Answers the stand-in never gives: a plan requirement and a required update.
        assertEquals(CapReached(null), ShadowingErrorMapper.mapAttemptError(HttpStatusCode.Forbidden, """{"error":"plan_required"}"""))
        // A 426 Upgrade Required status maps to UpdateRequiredOutcome even when the body is empty.
        assertEquals(UpdateRequiredOutcome, ShadowingErrorMapper.mapAttemptError(HttpStatusCode.UpgradeRequired, ""))
        assertEquals(ClientModeError.UpdateRequired, ShadowingErrorMapper.clientModeError(HttpStatusCode.UpgradeRequired, "{}"))
    }

    /** [seconds] of a 220 Hz tone at 16 kHz, loud enough to count as voiced. */
    private fun speech(seconds: Double): ByteArray {
        // One sample per tick at 16 kHz: 2.0 s gives 32,000 samples.
        val n = (seconds * 16_000).toInt()
        // Two bytes per 16-bit sample, little-endian, so 2.0 s is 64,000 bytes.
        val buf = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The amplitude is 3000 out of the 32,767 range. Sample i has phase 2π·220·i/16000, so
        // sample 0 is 0.
        for (i in 0 until n) buf.putShort((3000 * sin(2 * PI * 220 * i / 16_000)).toInt().toShort())
        return buf.array()
    }
}
