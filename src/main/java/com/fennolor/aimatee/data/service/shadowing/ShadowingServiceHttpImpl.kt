/*
 * HTTP transport behind VoiceLineSource for shadow practice: it synthesizes a line's audio,
 * downloads and decodes a line clip, lists line statuses and submits a recorded attempt for
 * scoring. Every request is built by hand with the shared ApiClient's URL builder and
 * authorization header. Failures from line synthesis and attempt submission go through
 * ShadowingErrorMapper, which may turn an HTTP error into a soft outcome instead of a failure. The
 * top-level helpers build the attempt form fields and pick the worst drillable word from a scored
 * attempt.
 */
package com.fennolor.aimatee.data.service.shadowing

import com.fennolor.aimatee.data.dto.PaReferenceDto
import com.fennolor.aimatee.data.dto.ShadowAttemptResponseDto
import com.fennolor.aimatee.data.dto.ShadowLineStatusDto
import com.fennolor.aimatee.data.dto.ShadowWordHelpDto
import com.fennolor.aimatee.data.dto.TtsLineWordDto
import com.fennolor.aimatee.data.dto.TtsLineRequestDto
import com.fennolor.aimatee.data.dto.TtsLineResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.ApiClient
import unnamed.AttemptOutcome
import unnamed.CallAudioPipeline
import unnamed.CloudVoiceLine
import unnamed.DifferentSentence
import unnamed.MistakeType as ErrorType
import unnamed.EventChannelHolder
import kotlin.Pair
import unnamed.NoScoring
import unnamed.ConversationKind2 as PhonemeSet
import unnamed.ResolvedAudio
import unnamed.AttemptOutcome.Scored
import unnamed.ScoredInput
import unnamed.ScoringInput as ScoringConfig
import unnamed.ScoringInput
import unnamed.ShadowAttemptRequest
import unnamed.ShadowLineStatus
import unnamed.ShadowLineWordTiming
import unnamed.PronunciationWordScore as ShadowingWordScore
import unnamed.SkippedResult
import unnamed.SynthesisOutcome
import unnamed.SynthesizedLine
import unnamed.TokenStore
import unnamed.AttemptOutcome.Unavailable
import unnamed.VoiceLineSource
import kotlinx.collections.immutable.toImmutableList as toReadOnlyList

/**
 * Letters, then at most one straight or curly apostrophe followed by more letters, then optional
 * trailing punctuation: "don't," matches, while "e-mail" and "3pm" do not.
 */
private val DRILLABLE_TOKEN = Regex("^[A-Za-z]+(?:['’][A-Za-z]+)?[.,!?;:]*$")

/**
 * Entries are lowercase with straight apostrophes, because isHarvestStopword normalises each word
 * into that form before the lookup.
 */
private val HARVEST_STOPWORDS: Set<String> = setOf(
    "a", "an", "the", "this", "that", "these", "those", "some", "any", "no", "every", "each",
    "i", "me", "my", "mine", "you", "your", "yours", "he", "him", "his", "she", "her", "hers",
    "it", "its", "we", "us", "our", "ours", "they", "them", "their", "theirs", "who", "whom",
    "which", "what", "there", "here",
    "at", "by", "for", "from", "in", "into", "of", "off", "on", "onto", "out", "over", "to",
    "up", "with", "within", "without", "about", "after", "before", "under", "as",
    "and", "or", "but", "so", "if", "than", "then", "because", "while", "when", "where",
    "am", "is", "are", "was", "were", "be", "been", "being",
    "do", "does", "did", "have", "has", "had", "will", "would", "can", "could", "shall", "should",
    "may", "might", "must",
    "not", "i'm", "i'll", "i've", "i'd", "it's", "that's", "there's", "here's", "what's", "who's",
    "you're", "you'll", "you've", "you'd", "we're", "we'll", "we've", "we'd", "they're", "they'll",
    "they've", "they'd", "he's", "he'll", "she's", "she'll",
    "don't", "doesn't", "didn't", "can't", "won't", "wouldn't", "shouldn't", "couldn't",
    "isn't", "aren't", "wasn't", "weren't", "haven't", "hasn't", "hadn't",
)

/**
 * A low-scoring word can become the worst word only if its error type is one of these two; every
 * other error type is excluded.
 */
private val HARVESTABLE_ERRORS: Set<ErrorType> = setOf(ErrorType.NONE, ErrorType.MISPRONUNCIATION)

/**
 * Fields are emitted in a fixed order, with the scoring fields last; turn_id is added only when
 * attemptTurnId finds one, and the default NoScoring adds no scoring fields.
 */
internal fun attemptFormFields(
    request: ShadowAttemptRequest,
    scoring: ScoringInput = NoScoring,
): List<KeyValue> = buildList {
    add(KeyValue("reference_text", request.referenceText))
    add(KeyValue("agent_persona", request.agentPersona))
    add(KeyValue("source_kind", request.sourceKind.name))
    add(KeyValue("source_id", request.sourceId))
    request.attemptTurnId()?.let { add(KeyValue("turn_id", it)) }
    addAll(scoringFormFields(scoring))
}

/**
 * Prefers a non-blank turnId. A non-blank dmTurnId is used only for DM sources: turnId "" with
 * dmTurnId "t1" gives "t1" for DM and null for any other kind.
 */
internal fun ShadowAttemptRequest.attemptTurnId(): String? =
    turnId?.takeIf { !it.isBlank() }
        ?: dmTurnId?.takeIf { sourceKind == PhonemeSet.DM && !it.isBlank() }

/**
 * Lowercases, swaps the curly apostrophe for a straight one and trims edge punctuation, so "It’s."
 * becomes "it's" and counts as a stopword.
 */
private fun String.isHarvestStopword(): Boolean =
    lowercase().replace('’', '\'').trim('.', ',', '!', '?', ';', ':') in HARVEST_STOPWORDS

/**
 * A skipped result sends only its reason code; a scored result sends the raw result JSON together
 * with its reference hash.
 */
internal fun scoringFormFields(scoring: ScoringInput): List<KeyValue> = when (scoring) {
    NoScoring -> emptyList()
    is ScoredInput -> listOf(KeyValue("result_json", scoring.resultJson), KeyValue("ref_hash", scoring.refHash))
    is SkippedResult -> listOf(KeyValue("pa_skip", scoring.reason.code))
}

/**
 * A different-sentence response wins before the pronunciation is even read, and a missing
 * pronunciation maps to Unavailable. worstWord is the lowest-accuracy word below HARVEST_BELOW
 * that is also drillable and not a stopword: words at 40 and 55 give the 40 one, and null when
 * none qualifies.
 */
internal fun ShadowAttemptResponseDto.toOutcome(): AttemptOutcome =
    if (differentSentence) DifferentSentence(attemptsRemaining, noSpeech) else {
        val scored = pronunciation?.toDomain()
        if (scored == null) Unavailable else Scored(
            attemptId = attemptId, lineKey = lineKey, pronunciation = scored,
            attemptAudioUrl = attemptAudioUrl, bestScore = bestScore, attemptsRemaining = attemptsRemaining,
            xpAwarded = xpAwarded, xpBonus = xpBonus, worstWord = worstHarvestable(scored.words.filterIsInstance<ShadowingWordScore>())?.word,
            wordHelp = wordHelp.filterIsInstance<ShadowWordHelpDto>().map { it.toWordHelp() }.toReadOnlyList(),
        )
    }

// Lowest-scoring word that is worth drilling, or null when none qualifies.
private fun worstHarvestable(words: List<ShadowingWordScore>): ShadowingWordScore? = words
    .filter { it.accuracy < ShadowingServiceHttpImpl.HARVEST_BELOW && it.errorType in HARVESTABLE_ERRORS && DRILLABLE_TOKEN.matches(it.word) && !it.word.isHarvestStopword() }
    .minByOrNull { it.accuracy }

/**
 * Ktor transport for the backend shadow-practice endpoints.
 */
class ShadowingServiceHttpImpl(
    private val httpClient: ApiClient,
    /** Auth credential source for [resolveAudio]. */
    private val sessionTokens: TokenStore,
    private val starRewards: EventChannelHolder = EventChannelHolder(),
) : VoiceLineSource {

    /**
     * Any path starting with "http", in any letter case, is used as an absolute URL; others are
     * resolved against the API base. A missing token leaves bearerToken null.
     */
    override fun resolveAudio(path: String): ResolvedAudio? {
        if (path.isBlank()) return null
        val url = if (path.startsWith("http", ignoreCase = true)) path
        else httpClient.buildHttpUrl(path)
        val token = sessionTokens.currentToken()
        return ResolvedAudio(url = url, bearerToken = token?.let { "Bearer $it" })
    }

    /**
     * Cancellation is rethrown in both places, because recoverCatching catches every Throwable,
     * CancellationException included, and would otherwise turn a cancel into an ordinary failure.
     * Every other error is logged and returned as a failure.
     */
    override suspend fun synthesizeLine(request: ShadowAttemptRequest): Result<SynthesisOutcome> {
        val first = try {
            Result.success(postLine(request))
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }
        return first
            .recoverCatching { e -> recoverLine(request, e, alreadyRetried = false) }
            .onFailure { e -> if (e is CancellationException) throw e else Timber.e(e, "synthesizeLine failed") }
    }

    /** The single POST to /tts/lines, DTO mapped to the domain model. */
    private suspend fun postLine(request: ShadowAttemptRequest): SynthesisOutcome {
        Timber.d("ShadowingService: synthesizeLine(kind=%s, chars=%d)", request.kind, request.text.length)
        val client = httpClient.client
        val target = httpClient.buildHttpUrl("/tts/lines")
        val post = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(target)
            httpClient.addAuthorizationHeader(this)
            setBody(
                TtsLineRequestDto(
                    request.text,
                    request.agentPersona,
                    TtsLineRequestDto.SourceDto(request.kind.name, request.id, request.turnId),
                ),
            )
        }
        // recoverLine can act only on failures that surface here as ResponseException; other
        // errors pass through it unchanged.
        val dto: TtsLineResponseDto = HttpStatement(post, client).execute().body()
        // Word timings are kept only if they are TtsLineWordDto instances; any other element, null
        // included, is dropped.
        return CloudVoiceLine(
            SynthesizedLine(
                lineKey = dto.lineKey,
                audioUrl = dto.audioUrl,
                durationMs = dto.durationMs,
                voiceId = dto.voiceId,
                words = dto.words.filterIsInstance<TtsLineWordDto>().map { ShadowLineWordTiming(it.word, it.offsetMs, it.durationMs) }.toImmutableList(),
                paRef = PaRefJson.fromJson(dto.paRef),
            ),
        )
    }

    /**
     * Turn a TTS failure into a soft outcome when it's an availability failure:
     * the app then speaks this one line with the on-device voice.
     *
     * A *throttle* waits out the server-given backoff and retries the call
     * **once**. Only a second consecutive throttle yields the on-device
     * fallback. Anything else rethrows.
     */
    private suspend fun recoverLine(
        request: ShadowAttemptRequest,
        error: Throwable,
        alreadyRetried: Boolean,
    ): SynthesisOutcome {
        // A failure with no HTTP response, such as a network error, is rethrown as-is, so
        // synthesizeLine returns it as a failure.
        val response = (error as? ResponseException)?.response ?: throw error
        // The body is read once and shared by both mapper calls.
        val payload = response.bodyAsText()
        val fallback = ShadowingErrorMapper.ttsUnavailableOutcome(response.status, payload)
        val waitMs = ShadowingErrorMapper.ttsThrottleWaitMs(
            response.status,
            payload,
            response.headers[HttpHeaders.RetryAfter],
        )
        // Unavailability is checked before throttling, so a 502 falls back at once, even on the
        // first call.
        if (fallback != null) {
            Timber.w(
                "ShadowingService: TTS unavailable (%s, pa_ref=%s) — on-device fallback",
                response.status,
                fallback.paRef != null,
            )
            return fallback
        }
        // Neither unavailable nor throttled: the original error propagates.
        if (waitMs == null) throw error
        if (alreadyRetried) {
            // Second consecutive throttle: on-device voice for this line.
            val throttled = ShadowingErrorMapper.ttsThrottledFallback(payload)
            Timber.w("ShadowingService: TTS still throttled — on-device voice for this line")
            return throttled
        }
        Timber.w("ShadowingService: TTS throttled — retrying once in %d ms", waitMs)
        // The wait is at most 8,000 ms and can be cancelled.
        delay(waitMs)
        return try {
            postLine(request)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            // The retry's failure goes through this method again with alreadyRetried set, so each
            // line makes at most two POSTs. A second throttle or an unavailable response falls
            // back; any other error is thrown.
            recoverLine(request, t, alreadyRetried = true)
        }
    }

    /**
     * Oversized bodies, HTTP errors and decode errors all end in null; only cancellation
     * propagates.
     */
    override suspend fun fetchLineClip(path: String): ShortArray? {
        return try {
            val client = httpClient.client
            val request = HttpRequestBuilder().apply {
                url(httpClient.buildHttpUrl(path))
                httpClient.addAuthorizationHeader(this)
                method = HttpMethod.Get
            }
            // Own stream scope: Ktor closes it as soon as this block returns, so
            // only the copied bytes escape — never the live body.
            val bytes = HttpStatement(request, client).execute { response ->
                // Fast-path guard from the declared length (absent on chunked);
                // the streaming cap below is the real guard.
                val declared = response.contentLength()
                // A declared length of 9,000,000 is above 8,388,608, so null is returned without
                // reading the body.
                if (declared != null && declared > MAX_CLIP_BYTES.toLong()) {
                    return@execute null
                }
                readCapped(response.bodyAsChannel(), MAX_CLIP_BYTES)
            } ?: return null
            // Decoding runs off the caller's dispatcher.
            withContext(Dispatchers.Default) { LineClipDecoder.INSTANCE.decodeTo16k(bytes) }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Timber.e(t, "fetchLineClip failed")
            null
        }
    }

    /** Streams up to [limit] bytes; null once the body exceeds the cap. */
    private suspend fun readCapped(channel: ByteReadChannel, limit: Int): ByteArray? {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(CLIP_READ_BUFFER_BYTES)
        while (true) {
            val read = channel.readAvailable(buffer, 0, buffer.size)
            // readAvailable returns a negative count once the channel is closed and drained.
            if (read < 0) break
            if (out.size() + read > limit) return null
            out.write(buffer, 0, read)
        }
        return out.toByteArray()
    }

    /**
     * Failures are logged and returned as they are, without being mapped into outcomes.
     */
    override suspend fun lineStatuses(
        sourceKind: PhonemeSet,
        sourceId: String,
    ): Result<List<ShadowLineStatus>> {
        val result = try {
            Timber.d("ShadowingService: lineStatuses(kind=%s, id=%s)", sourceKind, sourceId)
            // The id is caller-supplied, so it is URL-encoded.
            val query = "$FIELD_SOURCE_KIND=${sourceKind.name}" +
                "&$FIELD_SOURCE_ID=${sourceId.encodeURLParameter()}"
            val client = httpClient.client
            val target = httpClient.buildHttpUrl("/shadowing/lines?$query")
            val request = HttpRequestBuilder().apply {
                url(target)
                httpClient.addAuthorizationHeader(this)
                method = HttpMethod.Get
            }
            val dtos: List<ShadowLineStatusDto> = HttpStatement(request, client).execute().body()
            Result.success(dtos.map { it.toModel() })
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }
        return result.onFailure { e -> Timber.e(e, "lineStatuses failed") }
    }

    /**
     * Success yields the mapped outcome; an HTTP error that ShadowingErrorMapper.mapAttemptError
     * recognises also yields an outcome, and every other error stays a failure.
     */
    override suspend fun submitAttempt(
        request: ShadowAttemptRequest,
        pcmBytes: ByteArray,
        scoring: ScoringConfig,
    ): Result<AttemptOutcome> {
        val first = try {
            Timber.d(
                "ShadowingService: submitAttempt(kind=%s, pcmBytes=%d)",
                request.kind, pcmBytes.size,
            )
            // Encode the mic PCM, then POST it, both on the IO dispatcher.
            val outcome = withContext(Dispatchers.IO) {
                val wavBytes = CallAudioPipeline.encode(pcmBytes)
                // Each call gets a fresh random UUID.
                val content = ShadowAttemptMultipartContent(
                    wavBytes,
                    UUID.randomUUID().toString(),
                    attemptFormFields(request, scoring),
                )
                val client = httpClient.client
                val target = httpClient.buildHttpUrl("/shadowing/attempts")
                val post = HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    url(target)
                    httpClient.addAuthorizationHeader(this)
                    setBody(content)
                    contentType(content.contentType!!)
                    method = HttpMethod.Post
                }
                val dto: ShadowAttemptResponseDto = HttpStatement(post, client).execute().body()
                // Stars are credited before the response is mapped, so they are also credited when
                // the outcome turns out to be DifferentSentence or Unavailable.
                starRewards.credit(dto.starsAwarded)
                dto.toOutcome()
            }
            Result.success(outcome)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }
        return first.recoverCatching { e ->
            // An HTTP error the mapper recognises becomes an attempt outcome;
            // anything else stays a failure.
            val response = (e as? ResponseException)?.response ?: throw e
            // The error body is read once here, and its status and text are handed to the mapper;
            // a null result rethrows the original error.
            val outcome = ShadowingErrorMapper.mapAttemptError(response.status, response.bodyAsText()) ?: throw e
            Timber.w("ShadowingService: attempt rejected (%s)", response.status)
            outcome
        }.also { outcome ->
            outcome.onFailure { e -> Timber.e(e, "submitAttempt failed") }
        }
    }

    companion object {
        /**
         * A 64 KiB read buffer; the cap on the total comes from MAX_CLIP_BYTES, not from this
         * size.
         */
        private const val CLIP_READ_BUFFER_BYTES = 65536

        /** Largest line clip accepted, in bytes (8 MiB). */
        private const val MAX_CLIP_BYTES = 8_388_608

        /**
         * These values match the literal keys written by attemptFormFields; lineStatuses uses the
         * source kind and source id pair in its query string.
         */
        const val FIELD_AGENT_PERSONA = "agent_persona"
        const val FIELD_PA_SKIP = "pa_skip"
        const val FIELD_REFERENCE_TEXT = "reference_text"
        const val FIELD_REF_HASH = "ref_hash"
        const val FIELD_RESULT_JSON = "result_json"
        const val FIELD_SOURCE_ID = "source_id"
        const val FIELD_SOURCE_KIND = "source_kind"
        const val FIELD_TURN_ID = "turn_id"
        /**
         * The accuracy must be strictly below this value: a word scoring 59 qualifies, one scoring
         * 60 does not.
         */
        const val HARVEST_BELOW = 60
        const val SAMPLE_RATE_HZ = 16000
    }
}
