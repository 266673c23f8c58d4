/*
 * Fetches the signed-in user's current weekly report over HTTP and maps the response into the
 * domain WeeklyReportData, turning missing lists into empty ones, blank strings into null and
 * unknown enum text into fixed defaults. observeLatestReport wraps that fetch in a flow that polls
 * once a day and emits only when the mapped report differs from the one last emitted.
 */
package com.fennolor.aimatee.data.service.weekly

import timber.log.Timber

import com.fennolor.aimatee.data.dto.LookedUpPhraseAgentCountDto
import com.fennolor.aimatee.data.dto.LookedUpPhraseDto
import com.fennolor.aimatee.data.dto.MeetingBreakdownDto
import com.fennolor.aimatee.data.dto.MistakeEntryDto
import com.fennolor.aimatee.data.dto.WeeklyReportDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonElement
import unnamed.ApiClient
import unnamed.BiggestWin
import unnamed.CoworkerStat
import unnamed.Fluency
import unnamed.FluencyBasis
import unnamed.LookedUpPhrase
import unnamed.MeetingBreakdown
import unnamed.PhraseAgentCount
import unnamed.PhraseKind
import unnamed.StorylineUnlock
import unnamed.WeekRange
import unnamed.WeeklyReportData
import unnamed.WeeklyReportRepository
import unnamed.AppHelpers.parseDateToEpochMillis
import unnamed.TimeZoneUtils.currentTzOffsetMinutes as timezoneOffsetMinutes
import unnamed.coworkerCount
import unnamed.coworkerName
import unnamed.coworkerStars

/**
 * HTTP implementation of [WeeklyReportRepository], backed by `/weekly/current`.
 */
class WeeklyReportServiceHttpImpl(private val httpClient: ApiClient) : WeeklyReportRepository {

    /**
     * Fetches the logged-in user's current weekly report from the backend, or null when the
     * response body is empty. Throws on request failure.
     */
    private suspend fun fetchCurrent(): WeeklyReportData? {
        val response = httpClient.client.get(httpClient.buildHttpUrl("/weekly/current")) {
            httpClient.addAuthorizationHeader(this)
            parameter("tz_offset_minutes", timezoneOffsetMinutes())
        }
        // The nullable body type lets an absent report return null before any mapping runs.
        val dto = response.body<WeeklyReportDto?>() ?: return null

        // Arguments are positional, so their order must match the WeeklyReportData constructor.
        // The filterIsInstance calls drop list entries that are not the expected DTO type, so a
        // list with foreign elements is shortened rather than failing.
        return WeeklyReportData(
            parseDateToEpochMillis(dto.weekStart),
            dto.fluencyDelta,
            dto.topMistakes.filterIsInstance<MistakeEntryDto>().map { it.toDomain() }.toPersistentList(),
            dto.nextFocus,
            dto.newUnlocks.toPersistentList(),
            dto.lookedUpPhrases
                ?.filterIsInstance<LookedUpPhraseDto>()?.map { entry ->
                    LookedUpPhrase(
                        phrase = entry.phrase,
                        note = entry.shortGloss?.ifBlank { null },
                        kind = runCatching { PhraseKind.valueOf(entry.kind.uppercase()) }.getOrDefault(PhraseKind.IDIOM),
                        lookupCount = entry.count,
                        agentCounts = entry.agents.filterIsInstance<LookedUpPhraseAgentCountDto>()
                            .map { PhraseAgentCount(it.agentId, it.count) }
                            .toPersistentList(),
                    )
                }
                ?.toPersistentList()
                ?: persistentListOf<LookedUpPhrase>(),
            dto.weekNumber,
            dto.weekLabel?.ifBlank { null },
            dto.fluency?.let {
                // Any basis that matches no FluencyBasis constant, including a null one, makes
                // enumValueOf throw, and runCatching then falls back to MEETINGS.
                Fluency(
                    deltaPct = it.deltaPct,
                    basis = runCatching { enumValueOf<FluencyBasis>(it.basis.orEmpty().uppercase()) }
                        .getOrDefault(FluencyBasis.MEETINGS),
                )
            },
            dto.fluencySeries?.toPersistentList() ?: persistentListOf<Any?>(),
            dto.starsEarnedWeek,
            dto.meetingCountWeek,
            dto.voiceMinutesWeek,
            dto.meetingBreakdown
                ?.filterIsInstance<MeetingBreakdownDto>()?.map { MeetingBreakdown(it.title, it.count, it.stars) }
                ?.toPersistentList()
                ?: persistentListOf<MeetingBreakdown>(),
            dto.biggestWin?.let {
                // A missing or unparseable endedAt becomes 0L rather than failing the whole
                // report, and a blank persona becomes a null category.
                BiggestWin(
                    stars = it.stars,
                    occurredAt = it.endedAt?.let { iso ->
                        runCatching { parseDateToEpochMillis(iso) }.getOrNull()
                    } ?: 0L,
                    title = it.title,
                    category = it.agentPersona?.ifBlank { null }?.lowercase(),
                )
            },
            dto.coworkers
                ?.map { (it as JsonElement).let { c -> CoworkerStat(c.coworkerName.lowercase(), c.coworkerCount, c.coworkerStars) } }
                ?.toPersistentList()
                ?: persistentListOf<CoworkerStat>(),
            dto.storylineUnlock?.let {
                // Blank chapter and beat titles are normalised to null, so consumers only need a
                // null check.
                StorylineUnlock(
                    it.arcSlug,
                    it.chapterSequence,
                    it.chapterTitle?.ifBlank { null },
                    it.beatTitle?.ifBlank { null },
                )
            },
            dto.nextFocusCode?.ifBlank { null },
            dto.nextFocusParams ?: emptyMap<Any?, Any?>(),
            dto.weekRange?.let {
                // The range stays null when the DTO has none; otherwise its four fields are copied
                // unchanged.
                WeekRange(
                    startMonth = it.startMonth,
                    startDay = it.startDay,
                    endMonth = it.endMonth,
                    endDay = it.endDay,
                )
            },
        )
    }

    /** Polls the current report and emits only when it changes. A failed poll rethrows until
     *  something has been emitted; after that the last emitted report is kept. */
    override fun observeLatestReport(userJid: String): Flow<WeeklyReportData?> = flow {
        // A separate hasEmitted flag is needed because null is a legitimate emitted value, so
        // lastEmitted being null cannot mean that nothing has been emitted yet.
        var lastEmitted: WeeklyReportData? = null
        var hasEmitted = false
        while (true) {
            val latest = try {
                fetchCurrent()
            } catch (e: CancellationException) {
                // Cancellation is rethrown first so the Throwable branch cannot swallow it and
                // keep the loop running after the collector is cancelled.
                throw e
            } catch (e: Throwable) {
                Timber.w(e, "observeLatestReport poll failed")
                // Before the first emission a failure ends the flow with the error. After that,
                // the last report stands in for the failed poll, and because it equals lastEmitted
                // nothing new is emitted.
                if (!hasEmitted) throw e
                lastEmitted
            }
            // For polls returning A, A, B the flow emits A and then B. The very first result is
            // always emitted, even when it is null.
            if (!hasEmitted || latest != lastEmitted) {
                emit(latest)
                lastEmitted = latest
                hasEmitted = true
            }
            // The loop ends only through cancellation or a failure before the first emission, and
            // the suspending delay is where cancellation is normally observed.
            delay(REPORT_POLL_MS)
        }
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms between polls.
     */
    private companion object {
        /** Interval between report polls: one day. */
        const val REPORT_POLL_MS = 24L * 60L * 60L * 1000L
    }
}
