/*
 * Calls the meetings REST endpoints through ApiClient's Ktor client, adding the authorization
 * header to each request and decoding the body into the DTO type the method declares. Each HTTP
 * call runs inside request, which turns every failure except cancellation into a failed Result.
 * The MeetingRepository overrides call those methods and map a success to domain types with
 * Result.map, so a failure passes through unchanged. The two observe flows fetch once, emit one
 * value and complete, rethrowing a failure into the collector, while observeReview hands
 * fetchReview to observeMeetingReviewFlow. Enum-like strings from the server are matched by name,
 * with a default when none matches.
 */
package com.fennolor.aimatee.data.service.meeting

import com.fennolor.aimatee.data.dto.GoalSuggestRequestDto
import com.fennolor.aimatee.data.dto.GoalSuggestResponseDto
import com.fennolor.aimatee.data.dto.MeetingAgendaItemDto
import com.fennolor.aimatee.data.dto.MeetingDetailDto
import com.fennolor.aimatee.data.dto.MeetingGoalDto
import com.fennolor.aimatee.data.dto.MeetingEndResponseDto
import com.fennolor.aimatee.data.dto.MeetingGoalPresetsDto
import com.fennolor.aimatee.data.dto.MeetingPrepStateDto
import com.fennolor.aimatee.data.dto.MeetingReviewDto
import com.fennolor.aimatee.data.dto.MeetingSummaryDto
import com.fennolor.aimatee.data.dto.MeetingCorrectionDto
import com.fennolor.aimatee.data.dto.MeetingCustomSetupDto
import com.fennolor.aimatee.data.dto.MeetingGoalDraftDto
import com.fennolor.aimatee.data.dto.MeetingInterviewConfigDto
import com.fennolor.aimatee.data.dto.MeetingTranscriptDto
import com.fennolor.aimatee.data.dto.MeetingTurnDto
import com.fennolor.aimatee.data.dto.QuotaErrorDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import timber.log.Timber
import unnamed.ApiClient
import unnamed.CustomSetup
import unnamed.GoalPresetSet
import unnamed.GoalTone
import unnamed.InterviewSetup
import unnamed.InterviewFeedback
import unnamed.ReviewScore
import kotlinx.collections.immutable.toImmutableList
import com.fennolor.aimatee.data.dto.MeetingInterviewDimensionDto
import unnamed.MeetingDepth
import unnamed.MeetingEndOutcome
import unnamed.MeetingGoalDraft
import unnamed.MeetingItem
import unnamed.MeetingKind
import unnamed.MeetingQuotaException
import unnamed.MeetingRepository
import unnamed.MeetingReview
import unnamed.ParticipantMode
import unnamed.PrepState
import unnamed.ResultStatus
import unnamed.ReviewCorrection
import unnamed.ReviewMode
import unnamed.ReviewProgress
import unnamed.TranscriptItem

/**
 * The REST half of the meeting service: list, get, schedule, schedule interview, start, end,
 * delete, review, transcript, prep state, goal presets and goal suggestions. Each call returns a
 * Result; only coroutine cancellation escapes, and a 403/429 with a quota body (a plan or weekly-cap refusal)
 * fails with [MeetingQuotaException]. The review poll is in MeetingServiceHttpImpl.kt. As a [MeetingRepository]
 * it maps the DTOs to the domain types.
 */
class MeetingServiceHttpImpl(
    private val httpClient: ApiClient,
) : MeetingRepository {
    /**
     * body() has no type argument: Ktor decodes into the type inferred from the declared Result,
     * here a list of summaries.
     */
    suspend fun fetchMeetings(): Result<List<MeetingSummaryDto>> = request("fetchMeetings") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    /**
     * encodeURLPath escapes the id for the path, e.g. an id "a b" becomes a%20b; every id-bearing
     * endpoint below does the same.
     */
    suspend fun fetchMeeting(id: String): Result<MeetingDetailDto> = request("fetchMeeting") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    /**
     * Internal overload that posts a CreateMeetingRequest that is already built; the public
     * schedule below builds one from domain values and calls it. Inside the block, request names
     * the parameter, while request(...) with a lambda still resolves to the private helper.
     */
    internal suspend fun schedule(request: CreateMeetingRequest): Result<MeetingDetailDto> = request("schedule") {
        httpClient.client.post(httpClient.buildHttpUrl("/meetings")) {
            httpClient.addAuthorizationHeader(this)
            setBody(request)
        }.body()
    }

    /**
     * Same kind of body as schedule, posted to /meetings/interview instead.
     */
    internal suspend fun scheduleInterview(request: CreateMeetingRequest): Result<MeetingDetailDto> =
        request("scheduleInterview") {
            httpClient.client.post(httpClient.buildHttpUrl("/meetings/interview")) {
                httpClient.addAuthorizationHeader(this)
                setBody(request)
            }.body()
        }

    /**
     * Returns the DTO; start maps it to a MeetingItem.
     */
    suspend fun startDto(id: String): Result<MeetingDetailDto> = request("start") {
        httpClient.client.post(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/start")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    /** [intent] is REVIEW, EXIT or NATURAL. */
    suspend fun end(id: String, intent: String): Result<MeetingEndResponseDto> = request("end") {
        // The intent string is wrapped in EndMeetingRequest and sent as the body.
        httpClient.client.post(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/end")) {
            httpClient.addAuthorizationHeader(this)
            setBody(EndMeetingRequest(intent))
        }.body()
    }

    override suspend fun delete(id: String): Result<Unit> = request("delete") {
        httpClient.client.delete(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}")) {
            httpClient.addAuthorizationHeader(this)
        }
        // The delete call's HttpResponse is discarded; this Unit gives the block, and so the
        // Result, the type Unit.
        Unit
    }

    /**
     * Raw review DTO; fetchReview maps it, and the review poll goes through that mapping.
     */
    suspend fun fetchReviewDto(id: String): Result<MeetingReviewDto> = request("fetchReview") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/review")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    suspend fun fetchTranscriptDto(id: String): Result<MeetingTranscriptDto> = request("fetchTranscript") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/transcript")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    /**
     * fetchPrepState reads only the state string of this DTO.
     */
    suspend fun fetchPrepStateDto(id: String): Result<MeetingPrepStateDto> = request("fetchPrepState") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/prep-state")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    suspend fun fetchGoalPresetsDto(): Result<MeetingGoalPresetsDto> = request("fetchGoalPresets") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/goal-presets")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    /**
     * The body carries the meeting type, context, tone and goals to avoid, as the overload below
     * builds it.
     */
    suspend fun suggestGoals(request: GoalSuggestRequestDto): Result<GoalSuggestResponseDto> = request("suggestGoals") {
        httpClient.client.post(httpClient.buildHttpUrl("/meetings/goals/suggest")) {
            httpClient.addAuthorizationHeader(this)
            setBody(request)
        }.body()
    }

    /**
     * userId does not reach the request. One list is emitted and the flow completes; a failed
     * fetch is thrown by getOrThrow to the collector, including a MeetingQuotaException.
     */
    override fun observeMeetings(userId: String): Flow<List<MeetingItem>> = flow {
        emit(fetchMeetings().getOrThrow().map { it.toItem() })
    }

    /**
     * A single emission as above; a failure ends the flow with the Result's exception.
     */
    override fun observeMeeting(id: String): Flow<MeetingItem> = flow {
        emit(fetchMeeting(id).getOrThrow().toItem())
    }

    /**
     * When purpose is blank, the title falls back to the kind's name with underscores as spaces,
     * lower-cased and capitalised: CUSTOM becomes "Custom" and a name like A_B becomes "A b".
     * scheduledFor is epoch millis sent as an ISO-8601 UTC instant, e.g. 0 becomes
     * 1970-01-01T00:00:00Z. The kind's name fills both source and kind, and custom stays null
     * unless a CustomSetup is given.
     */
    override suspend fun schedule(
        kind: MeetingKind,
        scheduledFor: Long,
        agentIds: List<String>,
        purpose: String,
        length: MeetingDepth,
        goals: List<MeetingGoalDraft>,
        custom: CustomSetup?,
    ): Result<MeetingItem> = schedule(
        CreateMeetingRequest(
            source = kind.name,
            title = purpose.ifBlank { kind.name.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() } },
            purpose = purpose,
            agentIds = agentIds,
            scheduledFor = Instant.ofEpochMilli(scheduledFor).toString(),
            size = length.size,
            kind = kind.name,
            goals = goals.map { MeetingGoalDraftDto(it.text, it.ref) },
            custom = custom?.let { MeetingCustomSetupDto(it.difficulty.name, it.useMemory) },
        )
    ).map { it.toItem() }

    /**
     * Interview meetings are sent with an empty title and purpose and with INTERVIEW as both
     * source and kind; interview stays null unless a setup is given.
     */
    override suspend fun scheduleInterview(
        scheduledFor: Long,
        agentIds: List<String>,
        length: MeetingDepth,
        goals: List<MeetingGoalDraft>,
        interview: InterviewSetup?,
    ): Result<MeetingItem> = scheduleInterview(
        CreateMeetingRequest(
            source = MeetingKind.INTERVIEW.name,
            title = "",
            purpose = "",
            agentIds = agentIds,
            scheduledFor = Instant.ofEpochMilli(scheduledFor).toString(),
            size = length.size,
            kind = MeetingKind.INTERVIEW.name,
            goals = goals.map { MeetingGoalDraftDto(it.text, it.ref) },
            interview = interview?.let {
                // Difficulty is sent as its enum name; position, objective and useMemory are sent
                // as they are.
                MeetingInterviewConfigDto(it.position, it.objective, it.difficulty.name, it.useMemory)
            },
        )
    ).map { it.toItem() }

    override suspend fun start(id: String): Result<MeetingItem> = startDto(id).map { it.toItem() }

    /**
     * The mode's enum name becomes the intent; if the reply carries no meeting, the item is null,
     * while reviewed and quotaCharged pass through.
     */
    override suspend fun end(id: String, mode: ReviewMode): Result<MeetingEndOutcome> =
        end(id, mode.name).map { MeetingEndOutcome(it.meeting?.toItem(), it.reviewed, it.quotaCharged) }

    /**
     * A state that matches no PrepState name, or is missing, reads as PENDING.
     */
    override suspend fun fetchPrepState(id: String): Result<PrepState> =
        fetchPrepStateDto(id).map { dto -> PrepState.entries.firstOrNull { it.name == dto.state } ?: PrepState.PENDING }

    /**
     * Unknown states read as PENDING. Progress counts as done when the DTO has no practice block.
     * passesDone counts the four passes that are present, from 0 to 4; e.g. only delivery and
     * language give 2. Entries of corrections that are not MeetingCorrectionDto are dropped, and
     * cardCount is 0 without practice.
     */
    override suspend fun fetchReview(id: String): Result<MeetingReview> = fetchReviewDto(id).map { dto ->
        MeetingReview(
            meetingId = dto.meetingId,
            status = ResultStatus.entries.firstOrNull { it.name == dto.state } ?: ResultStatus.PENDING,
            progress = ReviewProgress(done = dto.practice?.harvested ?: true),
            weightedStars = dto.weightedStars,
            passesDone = listOf(dto.deliveryPass, dto.contentPass, dto.languagePass, dto.structurePass).count { it != null },
            levelBand = dto.englishLevelBand,
            corrections = dto.corrections.orEmpty().mapNotNull { it as? MeetingCorrectionDto }.map {
                // A missing original or better text becomes an empty string; the note stays
                // nullable.
                ReviewCorrection(it.original.orEmpty(), it.better.orEmpty(), it.note)
            },
            deckFilter = dto.practice?.deckFilter,
            cardCount = dto.practice?.cardCount ?: 0,
            interview = dto.interview?.let { iv ->
                fun score(d: MeetingInterviewDimensionDto?) = d?.let { ReviewScore(it.score, it.note, it.noteNative) }
                // Each element becomes text through toString, so a null entry becomes the string
                // "null"; an absent list gives an empty one.
                fun texts(list: List<*>?) = list.orEmpty().map(Any?::toString).toImmutableList()
                // The arguments are positional: the three scores, the summary, the two lists, then
                // the native-language variants and the review language.
                InterviewFeedback(
                    score(iv.answerStructure), score(iv.relevance), score(iv.clarity), iv.summary.orEmpty(),
                    texts(iv.strengths), texts(iv.improvements), iv.summaryNative, iv.strengthsNative?.let(::texts),
                    iv.improvementsNative?.let(::texts), iv.reviewLanguage,
                )
            },
        )
    }

    /**
     * The review flow is given fetchReview(id) as its fetch, so the mapping above is what it works
     * with.
     */
    override fun observeReview(id: String): Flow<MeetingReview> = observeMeetingReviewFlow(id) { fetchReview(id) }

    /**
     * Null speaker ids, kinds, texts and start times become empty strings; turnId passes through.
     */
    override suspend fun fetchTranscript(id: String): Result<List<TranscriptItem>> = fetchTranscriptDto(id).map { dto ->
        dto.turns.orEmpty().map { it as MeetingTurnDto }.map {
            TranscriptItem(it.speakerId.orEmpty(), it.speakerKind.orEmpty(), it.text.orEmpty(), it.startedAt.orEmpty(), it.turnId)
        }
    }

    /**
     * Only kinds whose name has a list in presets appear in the map, e.g. presets holding just a
     * CUSTOM list give a one-entry map; each goal is converted to a string.
     */
    override suspend fun fetchGoalPresets(): Result<GoalPresetSet> = fetchGoalPresetsDto().map { dto ->
        GoalPresetSet(
            goals = MeetingKind.entries.mapNotNull { kind ->
                (dto.presets?.get(kind.name) as? List<*>)?.let { kind to it.map(Any?::toString) }
            }.toMap(),
            defaultGoalCount = dto.defaultGoalCount,
            maxCustomGoals = dto.maxCustomGoals,
            customGoalMaxChars = dto.customGoalMaxChars,
            customGoalsUnlocked = dto.customGoalsUnlocked,
        )
    }

    /**
     * Kind and tone are sent by enum name; a missing goals list gives an empty result.
     */
    override suspend fun suggestGoals(
        meetingType: MeetingKind,
        context: String,
        difficulty: GoalTone,
        avoid: List<String>,
    ): Result<List<String>> =
        suggestGoals(GoalSuggestRequestDto(meetingType.name, context, difficulty.name, avoid))
            .map { dto -> dto.goals.orEmpty().map(Any?::toString) }

    /**
     * A meeting with no scheduledFor uses createdAt for its start time.
     */
    private fun MeetingSummaryDto.toItem(): MeetingItem = meetingItem(
        meetingId, source, title, scheduledFor ?: createdAt, status, startedAt, attendeeAgentIds, estimatedMinutes,
    ).copy(reviewStatus = reviewState)

    /**
     * The detail adds the purpose (empty when null), goal texts and agenda titles; entries that
     * are not the expected DTO types are skipped.
     */
    private fun MeetingDetailDto.toItem(): MeetingItem = meetingItem(
        meetingId, source, title, scheduledFor ?: createdAt, status, startedAt, attendeeAgentIds, estimatedMinutes,
    ).copy(
        reviewStatus = reviewState,
        purpose = purpose.orEmpty(),
        goals = goals.orEmpty().mapNotNull { (it as? MeetingGoalDto)?.text },
        agendaTitles = agenda.orEmpty().mapNotNull { (it as? MeetingAgendaItemDto)?.title },
    )

    /**
     * Shared mapping for both DTO kinds. An unknown source reads as CUSTOM and an unknown status
     * as SCHEDULED; a time that is missing or not ISO-8601 gives startMillis 0 and startedAt null.
     * agentIds [x, y] give attendeeCount 2 and personaKey "x", while null gives 0 and an empty
     * key.
     */
    private fun meetingItem(
        id: String,
        source: String?,
        title: String?,
        at: String?,
        status: String?,
        startedAt: String?,
        agentIds: List<*>?,
        estimatedMinutes: Int?,
    ) = MeetingItem(
        id = id,
        kind = MeetingKind.entries.firstOrNull { it.name == source } ?: MeetingKind.CUSTOM,
        title = title.orEmpty(),
        startMillis = at?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L,
        status = ParticipantMode.entries.firstOrNull { it.name == status } ?: ParticipantMode.SCHEDULED,
        startedAt = startedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() },
        attendeeCount = agentIds.orEmpty().size,
        personaKey = agentIds?.firstOrNull()?.toString().orEmpty(),
        attendeeIds = agentIds.orEmpty().map(Any?::toString),
        estimatedMinutes = estimatedMinutes,
    )

    /**
     * Cancellation is caught first and rethrown, so it still cancels the caller instead of
     * becoming a failed Result; ClientRequestException is caught before Throwable so its status
     * can be checked.
     */
    private suspend fun <T> request(name: String, block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: ClientRequestException) {
        Timber.e(e, "MeetingService.%s failed", name)
        Result.failure(
            if (e.response.status == HttpStatusCode.Forbidden || e.response.status == HttpStatusCode.TooManyRequests) {
                // A body that cannot be read becomes an empty string, which then fails to decode
                // and so keeps the original exception.
                val body = runCatching { e.response.bodyAsText() }.getOrDefault("")
                // The serializer is cast to the QuotaErrorDto type that decodeFromString needs; a
                // body that does not decode gives null.
                val dto = runCatching { @Suppress("UNCHECKED_CAST")
                    ApiClient.json.decodeFromString(QuotaErrorDto.Companion.serializer() as KSerializer<QuotaErrorDto>, body) }.getOrNull()
                // Only a decoded body for which isQuotaBlocked holds becomes a
                // MeetingQuotaException, built by toQuotaInfo with the meeting-limit text;
                // otherwise the HTTP exception itself is returned.
                if (dto != null && dto.isQuotaBlocked()) MeetingQuotaException(dto.toQuotaInfo("Meeting limit reached.")) else e
            } else e
        )
    } catch (t: Throwable) {
        // Any other failure, such as a decoding error, is logged and returned unchanged.
        Timber.e(t, "MeetingService.%s failed", name)
        Result.failure(t)
    }
}
