package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.cache.PracticeHubSnapshotCache
import com.fennolor.aimatee.data.dto.DeckProgressDto
import com.fennolor.aimatee.data.dto.PracticeDeckDto
import com.fennolor.aimatee.data.dto.TodayDeckRequestDto
import com.fennolor.aimatee.data.service.shadowing.ShadowingErrorMapper
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.EventChannelHolder
import unnamed.Log
import unnamed.PracticeService
import unnamed.TokenProvider
import unnamed.defaultOffsetMinutes
import unnamed.publishStarRewards

/**
 * HTTP implementation of [PracticeService].
 */
class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
    private val sessionTokens: TokenProvider,
    private val hubSnapshots: PracticeHubSnapshotCache? = null,
    private val starRewards: EventChannelHolder = EventChannelHolder(),
    private val tzOffsetMinutes: () -> Int = { defaultOffsetMinutes() },
) : PracticeService {

    private companion object {
        const val SAMPLE_RATE_HZ = 16000
        const val SECONDS_PER_MINUTE = 60
    }

    private fun announceStars(dto: DeckProgressDto?) {
        publishStarRewards(starRewards, dto?.earnedStars)
    }

    // Only conflict, unprocessable-entity and upgrade-required responses map to a client mode error.
    private suspend fun clientModeError(e: ClientRequestException) =
        e.response.status.let { code ->
            if (code == HttpStatusCode.Conflict ||
                code == HttpStatusCode.UnprocessableEntity ||
                code == HttpStatusCode.UpgradeRequired
            ) {
                ShadowingErrorMapper.clientModeError(code, e.response.bodyAsText())
            } else {
                null
            }
        }

    // The offset is in minutes, for example 330 becomes 19800 seconds. ZoneOffset accepts at most
    // ±18 hours (±1080 minutes) and throws outside that range.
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
        val beforeParam = before?.takeUnless { it.isBlank() }
            ?.let { "&before=" + it.encodeURLPath() } ?: ""
        val mistakeParam = mistakeEntryId?.takeUnless { it.isBlank() }
            ?.let { "&mistake_entry_id=" + it.encodeURLPath() } ?: ""
        val filterParam = deckFilter?.takeUnless { it.isBlank() }
            ?.let { "&deck_filter=" + it.encodeURLPath() } ?: ""
        val cardParam = cardId?.takeUnless { it.isBlank() }
            ?.let { "&card_id=" + it.encodeURLPath() } ?: ""
        // The limit always comes first, so each optional part can begin with "&". For example,
        // limit 20 with before "x" gives "/practice/cards?limit=20&before=x".
        return "/practice/cards?limit=$limit$beforeParam$mistakeParam$filterParam$cardParam"
    }

    // This is null when no snapshot cache was supplied.
    override suspend fun cachedHubSnapshot() =
        hubSnapshots?.restoreSnapshot()

    override suspend fun createTodayDeck(timezoneOffset: Int, takeMoreCards: Boolean) =
        runCatching {
            Log.i("PracticeService: createTodayDeck(tz=%d, more=%s)", timezoneOffset, takeMoreCards)
            // The key is read before the request, so the snapshot update is tied to the key that
            // was current when the call began.
            val cacheKey = hubSnapshots?.currentKey?.invoke()
            val endpoint = httpClient.resolveUrl("/practice/decks/today")
            val response = httpClient.client.post {
                method = HttpMethod.Post
                url(endpoint)
                httpClient.applyDefaults(this)
                setBody(TodayDeckRequestDto(timezoneOffset, takeMoreCards))
            }
            // The cache keeps the raw DTO, and only the returned value is converted.
            val deck = response.body<PracticeDeckDto>()
            // Without a cache nothing is stored. A success replaces the active deck and clears any
            // earlier error.
            hubSnapshots?.updateSnapshot(cacheKey) {
                copy(
                    activeDeck = deck,
                    updatedAtMs = System.currentTimeMillis(),
                    lastError = null,
                )
            }
            deck.toDomain()
        }.onFailure {
            // runCatching would otherwise capture coroutine cancellation as a failed Result, so it
            // is rethrown and the caller's coroutine still stops.
            if (it is CancellationException) throw it
            Log.e(it, "createTodayDeck failed")
        }

}
