/*
 * Talks to the practice HTTP API for decks, drill and practice cards, stats, warm-ups, card
 * attempts and shadowing uploads. Each public call returns a Result whose failure holds the thrown
 * error, and every path rethrows CancellationException except the 409 warm-up body decode.
 * Today-deck, deck-summary and stats reads also write their raw DTOs into the optional hub
 * snapshot cache, keyed by the session token read before the request, and cachedHubSnapshot
 * restores that snapshot later. Attempt responses hand their deck progress to the star-reward
 * holder before being mapped, and failed attempts pass through asPracticeDailyLimit. Shadowing
 * attempts turn PCM into WAV, upload it as multipart with one retry on transient errors, and map
 * several 4xx statuses to successful limit or card outcomes.
 */
package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache
import com.fennolor.aimatee.data.cache.PracticeHubSnapshotFile
import com.fennolor.aimatee.data.dto.AttemptResponseDto
import com.fennolor.aimatee.data.dto.ClozeAttemptRequestDto
import com.fennolor.aimatee.data.dto.DeckProgressDto
import com.fennolor.aimatee.data.dto.FlashcardAttemptRequestDto
import com.fennolor.aimatee.data.dto.FlashcardChoiceAttemptRequestDto
import com.fennolor.aimatee.data.dto.PracticeCardDto
import com.fennolor.aimatee.data.dto.PracticeDailyLimitDto
import com.fennolor.aimatee.data.dto.PracticeDeckDto
import com.fennolor.aimatee.data.dto.PracticeDeckSummaryDto
import com.fennolor.aimatee.data.dto.PracticeStatsDto
import com.fennolor.aimatee.data.dto.ReplayDeckRequestDto
import com.fennolor.aimatee.data.dto.TodayDeckRequestDto
import com.fennolor.aimatee.data.dto.WarmupRequestDto
import com.fennolor.aimatee.data.dto.WarmupResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import com.fennolor.aimatee.data.dto.ShadowResponseDto
import com.fennolor.aimatee.data.dto.ShadowWordHelpDto
import com.fennolor.aimatee.data.dto.ShadowingCapDto
import com.fennolor.aimatee.data.service.shadowing.ClientModeError
import com.fennolor.aimatee.data.service.shadowing.ShadowingErrorMapper
import com.fennolor.aimatee.data.service.shadowing.scoringFormFields
import com.fennolor.aimatee.data.service.shadowing.ShadowingErrorMapperKt
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.contentType
import java.io.IOException
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.CallAudioPipeline
import unnamed.DifferentSentence
import unnamed.ShadowCardFeedback
import unnamed.ShadowingLimit
import unnamed.ScoringInput as ShadowingScoring
import unnamed.ValueClass
import timber.log.Timber
import unnamed.ApiClient
import unnamed.AppHelpers
import unnamed.ClozeResult
import unnamed.DeckProgress
import unnamed.DrillCardsPage
import unnamed.EventChannelHolder
import unnamed.PracticeCardData
import unnamed.DeckSnapshot
import unnamed.PracticeAttemptOutcome
import unnamed.PracticeDeckSummary
import unnamed.PracticeService
import unnamed.PracticeStats
import unnamed.ReviewRating
import unnamed.ShadowingAudio
import unnamed.Skill
import unnamed.SkillSet
import unnamed.TokenStore
import unnamed.WarmupResult

/**
 * HTTP implementation of [PracticeService]: one `httpClient.client` call per method, JSON bodies,
 * failures returned as [Result] failures; only coroutine cancellation escapes as an exception.
 */
class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
    private val sessionTokens: TokenStore,
    private val hubSnapshots: PracticeHubSnapshotCache? = null,
    private val starRewards: EventChannelHolder = EventChannelHolder(),
    private val tzOffsetMinutes: () -> Int = { defaultOffsetMinutes() },
) : PracticeService {

    // Holds the unit constant and the default offset provider that the tzOffsetMinutes lambda
    // falls back to when none is injected.
    companion object {
        private const val SAMPLE_RATE_HZ = 16000
        /**
         * Times 1000 it turns milliseconds into minutes in defaultOffsetMinutes; on its own it
         * turns minutes into seconds for ZoneOffset in localDateFor.
         */
        private const val SECONDS_PER_MINUTE = 60

        /** The device's current offset from UTC, in minutes. */
        @JvmStatic
        fun defaultOffsetMinutes(): Int =
            TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (SECONDS_PER_MINUTE * 1000)
    }


    // Hands the stars awarded in a deck-progress payload to the reward holder; a null payload
    // still makes the call, with null as the value.
    private fun announceStars(dto: DeckProgressDto?) {
        starRewards.credit(dto?.starsAwarded)
    }

    // Today's calendar date at the given UTC offset, as yyyy-MM-dd. For example, offset 540 gives
    // ZoneOffset +09:00 (540 × 60 = 32400 s), so at 20:00 UTC the result is already the next day.
    // fetchPracticeStats stores this string beside the stats in the hub snapshot.
    private fun localDateFor(offsetMinutes: Int): String =
        LocalDate.ofInstant(Instant.now(), ZoneOffset.ofTotalSeconds(offsetMinutes * SECONDS_PER_MINUTE))
            .format(DateTimeFormatter.ISO_LOCAL_DATE)

    // Blank optional filters are left out of the query.
    private fun practiceCardsPath(
        limit: Int,
        before: String?,
        mistakeEntryId: String?,
        deckFilter: String?,
        cardId: String?,
    ): String {
        // Each optional value becomes an "&name=value" fragment with a path-encoded value, or an
        // empty string when it is null or blank. limit always comes first, so every fragment can
        // start with "&".
        val beforeParam = before?.takeUnless { it.isBlank() }
            ?.let { "&before=" + it.encodeURLPath() } ?: ""
        val mistakeParam = mistakeEntryId?.takeUnless { it.isBlank() }
            ?.let { "&mistake_entry_id=" + it.encodeURLPath() } ?: ""
        val filterParam = deckFilter?.takeUnless { it.isBlank() }
            ?.let { "&deck_filter=" + it.encodeURLPath() } ?: ""
        val cardParam = cardId?.takeUnless { it.isBlank() }
            ?.let { "&card_id=" + it.encodeURLPath() } ?: ""
        // Example: limit 20, before "abc", mistakeEntryId "  " and the rest null give
        // /practice/cards?limit=20&before=abc, because the blank mistake id is dropped.
        return "/practice/cards?limit=$limit$beforeParam$mistakeParam$filterParam$cardParam"
    }


    // Reads only the local cache and makes no request; it returns null when no cache was injected.
    override suspend fun cachedHubSnapshot() =
        hubSnapshots?.restoreSnapshot()


    // Posts the offset and the more-cards flag, then stores the returned deck as the snapshot's
    // today deck and leaves the summaries and stats as they were.
    override suspend fun createTodayDeck(timezoneOffset: Int, takeMoreCards: Boolean): Result<DeckSnapshot> =
        runCatching {
            Timber.d("PracticeService: createTodayDeck(tz=%d, more=%s)", timezoneOffset, takeMoreCards)
            // The token is read before the request, so the snapshot update below uses the token as
            // it was when the call started.
            val cacheKey = sessionTokens.currentToken()
            val endpoint = httpClient.buildHttpUrl("/practice/decks/today")
            val response = httpClient.client.post {
                method = HttpMethod.Post
                url(endpoint)
                httpClient.addAuthorizationHeader(this)
                setBody(TodayDeckRequestDto(timezoneOffset, takeMoreCards))
            }
            // The body is decoded before the cache update, so a body that fails to decode leaves
            // the snapshot unchanged and ends as a failed Result.
            val deck = response.body<PracticeDeckDto>()
            // The lambda receives the current snapshot s and returns a copy in which only the
            // today-deck field is replaced.
            hubSnapshots?.update(cacheKey) { s ->
                PracticeHubSnapshotFile(s.version, deck, s.deckSummaries, s.deckSummariesLimit, s.stats, s.statsLocalDate)
            }
            deck.toDomain()
        }.onFailure {
            // runCatching also catches CancellationException, so it is rethrown here to keep
            // cancellation working; other errors are only logged and stay inside the Result.
            if (it is CancellationException) throw it
            Timber.e(it, "createTodayDeck failed")
        }

    // Fetches the deck for one date; nothing is written to the hub snapshot. For example, date
    // "d", tz -300 and session "s1" request /practice/decks/d?tz=-300&session=s1, and a null or
    // blank session drops the "&session" part.
    override suspend fun fetchDeck(date: String, tz: Int, session: String?): Result<DeckSnapshot> = try {
        Timber.d("PracticeService: fetchDeck(date=%s, tz=%d, session=%s)", date, tz, session)
        val dto = httpClient.client.get(
            httpClient.buildHttpUrl(
                "/practice/decks/${date.encodeURLPath()}?tz=$tz${
                    session?.takeIf { it.isNotBlank() }?.let { "&session=${it.encodeURLPath()}" } ?: ""
                }"
            )
        ) { httpClient.addAuthorizationHeader(this) }.body<PracticeDeckDto>()
        Result.success(dto.toDomain())
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Timber.e(t, "fetchDeck failed")
        Result.failure(t)
    }

    // Fetches up to limit deck summaries and stores the raw list in the snapshot together with the
    // limit that produced it.
    override suspend fun fetchDeckSummaries(limit: Int): Result<List<PracticeDeckSummary>> = try {
        Timber.d("PracticeService: fetchDeckSummaries(limit=%d)", limit)
        val userKey = sessionTokens.currentToken()
        val dtos = httpClient.client.get(httpClient.buildHttpUrl("/practice/decks?limit=$limit")) {
            httpClient.addAuthorizationHeader(this)
        }.body<List<PracticeDeckSummaryDto>>()
        // Store the fetched summaries in the hub snapshot for the current key.
        hubSnapshots?.update(userKey) { s ->
            PracticeHubSnapshotFile(s.version, s.todayDeck, dtos, limit, s.stats, s.statsLocalDate)
        }
        // The snapshot keeps the DTOs, while the caller receives them mapped to domain summaries.
        Result.success(dtos.map { it.toDomain() })
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Timber.e(t, "fetchDeckSummaries failed")
        Result.failure(t)
    }

    /**
     * 获取用于 Drill Modal 的卡片
     *
     * 与 Practice Tab 不同：
     * - 始终带 ensure=1
     * - 始终带 tz=offsetMin
     * - 不传 before
     * - 消费响应头 X-Practice-Preparing / X-Practice-Daily-Limit 映射到 DrillCardsPage
     */
    override suspend fun fetchDrillCards(
        limit: Int,
        mistakeEntryId: String?,
        deckFilter: String?,
        cardId: String?,
    ): Result<DrillCardsPage> = runCatching {
        Timber.d("PracticeService: fetchDrillCards(limit=%d, mistake=%s, deck=%s, card=%s)", limit, mistakeEntryId, deckFilter, cardId)
        // before is always null here, and ensure=1 and tz are appended after the shared card
        // query. tz comes from the injected lambda on each call, not from the caller. For example,
        // limit 10 and deckFilter "x" at offset 60 give
        // /practice/cards?limit=10&deck_filter=x&ensure=1&tz=60.
        val response = httpClient.client.get(httpClient.buildHttpUrl(practiceCardsPath(limit = limit, before = null, mistakeEntryId = mistakeEntryId, deckFilter = deckFilter, cardId = cardId) + "&ensure=1&tz=${tzOffsetMinutes()}")) {
            httpClient.addAuthorizationHeader(this)
        }

        // A missing, non-numeric or negative header gives 0. For example, " 3 " gives 3 and "-2"
        // gives 0.
        val preparingCount = response.headers["X-Practice-Preparing"]?.trim()?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        // Only "reached", in any letter case, sets the flag. A missing header makes the trimmed
        // value null, and null.equals("reached", ignoreCase = true) is false.
        val limitReached = response.headers["X-Practice-Daily-Limit"]?.trim().equals("reached", ignoreCase = true)
        // Headers are read first; if the body then fails to decode, the whole page fails even
        // though the headers were valid.
        val cards = response.body<List<PracticeCardDto>>().map { it.toDomain() }

        DrillCardsPage(cards, preparingCount, limitReached)
    }.onFailure { e ->
        if (e is CancellationException) throw e
        Timber.e(e, "fetchDrillCards failed")
    }

    /**
     * 获取练习卡片列表
     *
     * 与 fetchDrillCards 不同：无 ensure=1/tz，按 before 游标分页 + mistake 时间线过滤。
     * 响应不走 header 分支，直接映射 body 为 List<PracticeCard>。
     */
    override suspend fun fetchPracticeCards(
        limit: Int,
        before: String?,
        mistakeEntryId: String?,
        deckFilter: String?,
        cardId: String?,
    ): Result<List<PracticeCardData>> = runCatching {
        Timber.d("PracticeService: fetchPracticeCards(limit=%d, before=%s, mistake=%s, deck=%s, card=%s)", limit, before, mistakeEntryId, deckFilter, cardId)

        // The caller's before cursor is passed through. Card lists, unlike the deck reads, are
        // never written to the hub snapshot.
        val response = httpClient.client.get(httpClient.buildHttpUrl(practiceCardsPath(limit = limit, before = before, mistakeEntryId = mistakeEntryId, deckFilter = deckFilter, cardId = cardId))) {
            httpClient.addAuthorizationHeader(this)
        }

        response.body<List<PracticeCardDto>>().map { it.toDomain() }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        Timber.e(e, "fetchPracticeCards failed")
    }

    // The caller's offset is used both in the query and for the local date saved with the stats,
    // so the two refer to the same day.
    override suspend fun fetchPracticeStats(tzOffsetMinutes: Int): Result<PracticeStats> {
        val result: Result<PracticeStats> = try {
            val userId = sessionTokens.currentToken()
            val raw: PracticeStatsDto = httpClient.client
                .get(httpClient.buildHttpUrl("/practice/stats?tz=$tzOffsetMinutes")) { httpClient.addAuthorizationHeader(this) }
                .body<PracticeStatsDto>()
            hubSnapshots?.let { cache ->
                val todayLocalDate = localDateFor(tzOffsetMinutes)
                cache.update(userId) { s ->
                    PracticeHubSnapshotFile(s.version, s.todayDeck, s.deckSummaries, s.deckSummariesLimit, raw, todayLocalDate)
                }
            }
            // The snapshot keeps the raw stats DTO, while the caller receives the model built by
            // toModel.
            Result.success(raw.toModel())
        } catch (e: CancellationException) {
            // Cancellation propagates instead of becoming a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Logging is attached after the try, so only failures are logged and a success is returned
        // unchanged.
        return result.onFailure { Timber.e(it, "fetchPracticeStats failed") }
    }

    // The GET counterpart of createTodayDeck: it fetches today's deck for the offset and replaces
    // only the snapshot's today-deck field.
    override suspend fun fetchTodayDeck(tzOffsetMinutes: Int): Result<DeckSnapshot> {
        val result: Result<DeckSnapshot> = try {
            Timber.d("PracticeService: fetchTodayDeck(tz=%d)", tzOffsetMinutes)
            val userId = sessionTokens.currentToken()
            val raw: PracticeDeckDto = httpClient.client
                .get(httpClient.buildHttpUrl("/practice/decks/today?tz=$tzOffsetMinutes")) { httpClient.addAuthorizationHeader(this) }
                .body<PracticeDeckDto>()
            hubSnapshots?.update(userId) { s ->
                PracticeHubSnapshotFile(s.version, raw, s.deckSummaries, s.deckSummariesLimit, s.stats, s.statsLocalDate)
            }
            Result.success(raw.toDomain())
        } catch (e: CancellationException) {
            // Cancellation propagates instead of becoming a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Timber.e(it, "fetchTodayDeck failed") }
    }

    // Posts the day of week, the optional replay key and the restart flag to the replay path of
    // the given week. The returned deck is mapped directly and is not cached.
    override suspend fun replayDeck(
        weekOf: String,
        localDayOfWeekIso: Int,
        replayKey: String?,
        restart: Boolean,
    ): Result<DeckSnapshot> = try {
        Timber.d(
            "PracticeService: replayDeck(date=%s, tz=%d, restart=%s)",
            weekOf, localDayOfWeekIso, restart,
        )
        val response = httpClient.client.post(
            httpClient.buildHttpUrl("/practice/decks/${weekOf.encodeURLPath()}/replay")
        ) {
            httpClient.addAuthorizationHeader(this)
            setBody(
                ReplayDeckRequestDto(
                    localDayOfWeekIso,
                    replayKey,
                    restart,
                )
            )
        }
        Result.success(response.body<PracticeDeckDto>().toDomain())
    } catch (ex: Throwable) {
        // Cancellation is checked inside the single catch-all and rethrown before any logging or
        // wrapping.
        if (ex is CancellationException) throw ex
        Timber.e(ex, "replayDeck failed")
        Result.failure(ex)
    }

    override suspend fun requestWarmup(
        skillFilter: SkillSet,
        weekOf: String?,
        auto: Boolean,
    ): Result<WarmupResult> = try {
        Timber.d(
            "PracticeService: requestWarmup(skills=%s, weekOf=%s, auto=%b)",
            skillFilter, weekOf, auto,
        )
        // UNKNOWN skills are dropped and the rest are sent by enum name. An empty list is sent as
        // null, so a filter of only UNKNOWN, or an empty one, sends null for the skills.
        val body = WarmupRequestDto(
            skillFilter.filter { it != Skill.UNKNOWN }
                .mapTo(ArrayList()) { it.name }
                .takeIf { it.isNotEmpty() },
            weekOf,
            auto,
        )
        val response = httpClient.client.post(
            httpClient.buildHttpUrl("/practice/warmup")
        ) {
            httpClient.addAuthorizationHeader(this)
            setBody(body)
        }
        val payload = response.body<WarmupResponseDto>()
        // On the normal path quotaExceeded is always false, and used and cap come from the
        // response's quota block.
        Result.success(
            WarmupResult(
                messageIds = payload.messageIds,
                cardsSent = payload.cardsSent,
                warmupsUsed = payload.quota.warmupsUsedToday,
                warmupsCap = payload.quota.cap,
                quotaExceeded = false,
                skipped = payload.skipped,
            )
        )
    } catch (ex: Throwable) {
        if (ex is CancellationException) throw ex
        // The nested try lets the non-409 rethrow below fall into its own catch, which logs the
        // error and wraps it as a failed Result.
        try {
            // A 409 Conflict means the daily warm-up cap is reached; it is mapped to a
            // successful WarmupResult with quotaExceeded set. Any other failure is rethrown.
            if (ex !is ClientRequestException
                || ex.response.status != HttpStatusCode.Conflict
            ) {
                // Any error other than a 409 client error ends here and leaves this method as a
                // failed Result, not as a thrown exception.
                throw ex
            }
            Timber.i("PracticeService: warm-up at daily cap (409)")
            // Decode the body best-effort for warmupsUsedToday / cap;
            // if that fails, both fall back to 0.
            val quota = try {
                // The 409 body is read with the same response DTO as a success, and only its quota
                // part is used.
                ex.response.body<WarmupResponseDto>().quota
            } catch (decodeEx: Throwable) {
                if (decodeEx is CancellationException) throw decodeEx
                null
            }
            // A capped warm-up is a success with no messages, zero cards sent and quotaExceeded
            // true. For example, an unreadable body gives warmupsUsed 0 and warmupsCap 0.
            Result.success(
                WarmupResult(
                    messageIds = emptyList(),
                    cardsSent = 0,
                    warmupsUsed = quota?.warmupsUsedToday ?: 0,
                    warmupsCap = quota?.cap ?: 0,
                    quotaExceeded = true,
                    skipped = null,
                )
            )
        } catch (failure: Throwable) {
            Timber.e(failure, "requestWarmup failed")
            Result.failure(failure)
        }
    }
    /**
     * The absolute URL + `Authorization` header audio clients need to stream a card's shadowing
     * clip. Returns `null` for a blank key (no audio); otherwise builds the absolute URL via
     * the API client and adds the bearer header when a session token is present.
     */
    override fun resolveShadowingAudio(shadowingAudioKey: String): ShadowingAudio? {
        if (shadowingAudioKey.isBlank()) return null
        val url = httpClient.buildHttpUrl(shadowingAudioKey)
        // A null token yields no header rather than a bare "Bearer".
        val auth = sessionTokens.currentToken()?.let { "Bearer $it" }
        return ShadowingAudio(url = url, authHeader = auth)
    }

    // Returns only the chosen index and whether the server marked the answer correct. A missing
    // correct value counts as wrong because of the == true check.
    override suspend fun submitClozeAnswer(
        cardServerId: String,
        selectedIndex: Int,
    ) = run {
        val attempted = try {
            Timber.d("PracticeService: submitClozeAnswer(card=%s, choice=%d)", cardServerId, selectedIndex)
            val response = httpClient.client.post {
                url(httpClient.buildHttpUrl("/practice/cards/" + cardServerId.encodeURLPath() + "/attempt"))
                httpClient.addAuthorizationHeader(this)
                // This call sends no session id and no idempotency key.
                setBody(ClozeAttemptRequestDto(selectedIndex, 13, null, null))
            }
            val attempt: AttemptResponseDto = response.body()
            announceStars(attempt.deck)
            Result.success(ClozeResult(selectedIndex, attempt.correct == true))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failed attempt is re-thrown as the daily-limit error where it applies.
        runCatching { attempted.getOrElse { throw it.asPracticeDailyLimit() } }
            .onFailure { e -> Timber.e(e, "submitClozeAnswer failed") }
    }

    override suspend fun submitClozeAttempt(
        cardServerId: String,
        selectedIndex: Int,
        sessionId: String?,
        idempotencyKey: String?,
    ): Result<PracticeAttemptOutcome> {
        // The POST body carries sessionId + idempotencyKey; the response's deck snapshot is
        // announced before the attempt is mapped to an outcome.
        val attempted = try {
            Timber.d(
                "PracticeService: submitClozeAttempt(card=%s, choice=%d, session=%s)",
                cardServerId, selectedIndex, sessionId,
            )
            val response = httpClient.client.post {
                url(httpClient.buildHttpUrl("/practice/cards/" + cardServerId.encodeURLPath() + "/attempt"))
                httpClient.addAuthorizationHeader(this)
                setBody(ClozeAttemptRequestDto(selectedIndex, 1, sessionId, idempotencyKey))
            }
            val attempt: AttemptResponseDto = response.body()
            announceStars(attempt.deck)
            // toOutcome supplies a default DeckProgress when the response has no deck, and turns a
            // blank attempt id into null.
            Result.success(attempt.toOutcome())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failed attempt is re-thrown as the daily-limit error where it applies.
        return runCatching { attempted.getOrElse { throw it.asPracticeDailyLimit() } }
            .onFailure { e -> Timber.e(e, "submitClozeAttempt failed") }
    }

    override suspend fun submitFlashcardChoice(
        cardId: String,
        selectedIndex: Int,
        answerTimeMs: Long,
        sessionId: String?,
        idempotencyKey: String?,
    ): Result<PracticeAttemptOutcome> {
        // The answer time is clamped to at least 0 before it is sent, so -5 ms goes out as 0.
        val result: Result<PracticeAttemptOutcome> = try {
            Timber.d("PracticeService: submitFlashcardChoice(card=%s, choice=%d, ms=%d, session=%s)", cardId, selectedIndex, answerTimeMs, sessionId)
            val dto = httpClient.client
                .post(httpClient.buildHttpUrl("/practice/cards/${cardId.encodeURLPath()}/attempt")) {
                    httpClient.addAuthorizationHeader(this)
                    setBody(
                        FlashcardChoiceAttemptRequestDto(
                            selectedIndex,
                            answerTimeMs.coerceAtLeast(0L),
                            sessionId,
                            idempotencyKey,
                        )
                    )
                }
                .body<AttemptResponseDto>()
            announceStars(dto.deck)
            Result.success(dto.toOutcome())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure is replaced by its daily-limit translation.
        val outcome = result.exceptionOrNull()?.let { error ->
            runCatching { throw error.asPracticeDailyLimit() }
        } ?: result
        // The log reads the final Result, so a daily-limit failure is logged in its translated
        // form.
        outcome.exceptionOrNull()?.let { Timber.e(it, "submitFlashcardChoice failed") }
        return outcome
    }

    // Sends the rating by enum name and returns only the updated card. The deck progress is passed
    // to announceStars but is not part of the result.
    override suspend fun submitFlashcardGrade(cardId: String, rating: ReviewRating): Result<PracticeCardData> {
        val result: Result<PracticeCardData> = try {
            Timber.d("PracticeService: submitFlashcardGrade(card=%s, grade=%s)", cardId, rating)
            val dto = httpClient.client
                .post(httpClient.buildHttpUrl("/practice/cards/${cardId.encodeURLPath()}/attempt")) {
                    httpClient.addAuthorizationHeader(this)
                    setBody(FlashcardAttemptRequestDto(rating.name))
                }
                .body<AttemptResponseDto>()
            announceStars(dto.deck)
            Result.success(dto.card.toDomain())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure is replaced by its daily-limit translation.
        val outcome = result.exceptionOrNull()?.let { error ->
            runCatching { throw error.asPracticeDailyLimit() }
        } ?: result
        outcome.exceptionOrNull()?.let { Timber.e(it, "submitFlashcardGrade failed") }
        return outcome
    }

    // The POST is built and run by hand. Its response is not read, so any response that does not
    // throw counts as success, with Unit as the value.
    override suspend fun suspendPracticeItem(practiceItemId: String): Result<Unit> {
        val outcome: Result<Unit> =
            try {
                Timber.d("PracticeService: suspendPracticeItem(item=%s)", practiceItemId)

                val client = httpClient.client
                val url = httpClient.buildHttpUrl("/practice/items/${practiceItemId.encodeURLPath()}/suspend")
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.Post
                builder.url(url)
                httpClient.addAuthorizationHeader(builder)
                builder.method = HttpMethod.Post
                HttpStatement(builder, client).execute()
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        return outcome.onFailure { Timber.e(it, "suspendPracticeItem failed") }
    }
    // Only conflict, unprocessable-entity and upgrade-required responses map to a client mode error.
    private suspend fun clientModeError(e: ClientRequestException) =
        e.response.status.let { code ->
            if (code == HttpStatusCode.Conflict ||
                code == HttpStatusCode.UnprocessableEntity ||
                code == HttpStatusCode.UpgradeRequired
            ) {
                // The response body text is handed to the mapper together with the status; whether
                // a mode error results is decided there.
                ShadowingErrorMapper.clientModeError(code, e.response.bodyAsText())
            } else {
                null
            }
        }

    // Uploads one recorded attempt and maps the response to one of three outcomes: a
    // different-sentence result, card feedback with or without pronunciation detail, or, through
    // the recovery below, a limit or client-mode outcome.
    override suspend fun submitShadowingAttempt(
        cardId: String,
        pcm: ByteArray,
        sessionId: String?,
        clientAttemptId: String?,
        tzOffsetMinutes: Int?,
        scoring: ShadowingScoring,
    ): Result<ValueClass> {
        // Cancellation is rethrown; any other failure becomes a failed Result.
        val attempt: Result<ValueClass> =
            try {
                Timber.d(
                    "PracticeService: submitShadowingAttempt(card=%s, pcmBytes=%d, session=%s)",
                    cardId,
                    pcm.size,
                    sessionId
                )
                // The WAV conversion, the multipart upload and any retry delay all run on the IO
                // dispatcher.
                val dto =
                    withContext(Dispatchers.IO) {
                        uploadShadowAttempt(pcm, sessionId, clientAttemptId, tzOffsetMinutes, scoring, httpClient, cardId)
                    }
                // Stars are announced before any outcome is chosen, so a different-sentence
                // response also credits any stars it carries.
                announceStars(dto.deck)
                Result.success(
                    if (dto.differentSentence) {
                        DifferentSentence(dto.attemptsRemaining, dto.noSpeech)
                    } else {
                        // With pronunciation data, the score is pronScore truncated by toInt, so
                        // 87.9 becomes 87, and only word-help entries of type ShadowWordHelpDto
                        // are kept.
                        val pr = dto.pronunciation
                        if (pr != null) {
                            ShadowCardFeedback(
                                dto.card.toDomain(),
                                pr.toDomain(),
                                dto.attemptId,
                                dto.attemptAudioUrl,
                                dto.attemptsRemaining,
                                pr.pronScore.toInt(),
                                dto.xpAwarded,
                                dto.deck?.toDomain() ?: DeckProgress(),
                                dto.wordHelp.filterIsInstance<ShadowWordHelpDto>().map { it.toWordHelp() }.toImmutableList(),
                            )
                        } else {
                            // Without pronunciation data, the score falls back to the card's best
                            // shadowing score or 0, and word help is empty.
                            ShadowCardFeedback(
                                dto.card.toDomain(),
                                null,
                                dto.attemptId,
                                dto.attemptAudioUrl,
                                dto.attemptsRemaining,
                                dto.card.result?.shadowing?.bestPronScore ?: 0,
                                dto.xpAwarded,
                                dto.deck?.toDomain() ?: DeckProgress(),
                                persistentListOf(),
                            )
                        }
                    }
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        // Checks run in this order: 429 becomes a ShadowingLimit, then 409, 422 or 426 become a
        // client-mode card outcome, then 403 with plan_required becomes ShadowingLimit(0, 0).
        // Anything else is rethrown and stays a failure.
        return attempt
            .recoverCatching { err ->
                val mapped: ClientModeError? =
                    (err as? ClientRequestException)?.let { clientModeError(it) }
                // The mode error above is computed for every client error before this check, so
                // for a 429 the mode mapping is done but its result is not used.
                if (err is ClientRequestException && err.response.status == HttpStatusCode.TooManyRequests) {
                    val dto: ShadowingCapDto? =
                        try {
                            // A cap body that fails to decode gives null, and both the used count
                            // and the cap then become 0.
                            ApiClient.json.decodeFromString(ShadowingCapDto.Companion.serializer(), err.response.bodyAsText()) as ShadowingCapDto
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            null
                        }
                    Timber.w("PracticeService: shadowing at monthly cap (429)")
                    ShadowingLimit(dto?.quota?.shadowingUsedThisMonth ?: 0, dto?.quota?.cap ?: 0)
                } else if (mapped != null) {
                    Timber.w("PracticeService: shadowing refused on-device result (%s)", mapped::class.simpleName)
                    // The mapped mode error becomes a successful card outcome rather than a
                    // failure.
                    ShadowingErrorMapperKt.toCardOutcome(mapped)
                } else if (err is ClientRequestException &&
                    err.response.status == HttpStatusCode.Forbidden &&
                    err.response
                        .bodyAsText()
                        .contains("\"plan_required\"")
                ) {
                    // The body is matched by substring, so any 403 body that contains the quoted
                    // token plan_required takes this branch.
                    Timber.w("PracticeService: shadowing needs a plan or pack (403 plan_required)")
                    ShadowingLimit(0, 0)
                } else {
                    // recoverCatching wraps this rethrow back into a failed Result, which
                    // onFailure then logs.
                    throw err
                }
            }.onFailure { Timber.e(it, "submitShadowingAttempt failed") }
    }
}

private const val PRACTICE_DAILY_LIMIT_HEADER = "X-Practice-Daily-Limit"
private const val PRACTICE_DAILY_LIMIT_REACHED = "reached"
private const val PRACTICE_PREPARING_HEADER = "X-Practice-Preparing"

/**
 * Maps a 429 with the practice daily-limit body to
 * [PracticeDailyLimitException]; any other failure passes through.
 */
internal suspend fun Throwable.asPracticeDailyLimit(): Throwable {
    // Only a ClientRequestException with status 429 is inspected; every other throwable is
    // returned unchanged.
    if (this !is ClientRequestException) return this
    if (response.status != HttpStatusCode.TooManyRequests) return this
    // A body that cannot be read or decoded gives null and so leaves the original error in place;
    // cancellation still propagates.
    val parsed = try {
        val text = response.bodyAsText()
        ApiClient.json.decodeFromString(PracticeDailyLimitDto.Companion.serializer(), text)
    } catch (ce: CancellationException) {
        throw ce
    } catch (_: Throwable) {
        null
    }
    // A 429 whose body names some other error is returned unchanged and is not treated as the
    // practice daily limit.
    if (parsed == null || parsed.error != "practice_daily_limit") return this
    // A missing or blank resetAt gives null; otherwise the string goes to
    // AppHelpers.parseDateToEpochMillis.
    val resetAtMillis = parsed.resetAt?.takeIf { it.isNotBlank() }?.let(AppHelpers::parseDateToEpochMillis)
    return PracticeDailyLimitException("practice_daily_limit", parsed.used, parsed.cap, resetAtMillis)
}

/**
 * Maps an attempt response to the outcome used by the cloze and flashcard-choice calls. A missing
 * deck becomes a default DeckProgress, a blank attempt id becomes null, and the last field is
 * always null.
 */
internal fun AttemptResponseDto.toOutcome(): PracticeAttemptOutcome = PracticeAttemptOutcome(
    card.toDomain(),
    xpAwarded,
    deck?.toDomain() ?: DeckProgress(),
    attemptId?.takeIf { it.isNotBlank() },
    null,
)

/** How long to wait before the single retry of a transient scoring failure. */
private const val SHADOW_RETRY_DELAY_MS = 600L

/**
 * Gateway statuses that mean "the scoring worker is momentarily
 * unreachable/overloaded", not "this attempt is malformed".
 */
private val TRANSIENT_SERVER_STATUSES = setOf(
    HttpStatusCode.BadGateway.value,           // 502
    HttpStatusCode.ServiceUnavailable.value,   // 503
    HttpStatusCode.GatewayTimeout.value,       // 504
)

/** A transient scoring-worker hiccup worth one retry (never a client error). */
internal fun Throwable.isTransientShadowFailure(): Boolean = when (this) {
    is IOException -> true
    is ServerResponseException -> TRANSIENT_SERVER_STATUSES.contains(response.status.value)
    else -> false
}

/** Run [block]; on a transient failure wait, then retry exactly once. */
internal suspend fun <T> retryOnceIfTransient(block: suspend () -> T): T = try {
    // block runs at most twice: once here, and once more after the delay if the first failure is
    // transient.
    block()
} catch (e: Throwable) {
    // Cancellation and any non-transient failure, such as a 4xx client error, propagate right away
    // without waiting.
    if (e is CancellationException || !e.isTransientShadowFailure()) throw e
    Timber.w(e, "submitShadowingAttempt: transient failure, retrying once")
    delay(SHADOW_RETRY_DELAY_MS)
    // A failure on this second try is not caught, so it reaches the caller as it is.
    block()
}

/** Multipart submit with one transient retry. */
private suspend fun uploadShadowAttempt(
    pcm: ByteArray,
    sessionId: String?,
    clientAttemptId: String?,
    tzOffsetMinutes: Int?,
    scoring: ShadowingScoring,
    httpClient: ApiClient,
    cardId: String,
): ShadowResponseDto {
    // PCM is converted to WAV once, outside the retry, so both tries send the same audio bytes.
    val wav = CallAudioPipeline.pcmToWav(pcm)
    return retryOnceIfTransient {
        // The multipart content is rebuilt inside the retried block, so a retry gets a new content
        // object and a new random UUID.
        val content = ShadowMultipartContent(
            wav,
            UUID.randomUUID().toString(),
            sessionId,
            clientAttemptId,
            tzOffsetMinutes,
            scoringFormFields(scoring),
        )
        val url = httpClient.buildHttpUrl("/practice/cards/${cardId.encodeURLPath()}/shadow")
        httpClient.client.post {
            method = HttpMethod.Post
            url(url)
            httpClient.addAuthorizationHeader(this)
            setBody(content)
            // The request's content type is taken from the multipart content object that is sent.
            contentType(content.contentType!!)
        }.body<ShadowResponseDto>()
    }
}
