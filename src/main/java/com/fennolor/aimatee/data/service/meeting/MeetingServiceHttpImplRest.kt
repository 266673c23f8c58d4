package com.fennolor.aimatee.data.service.meeting

import com.fennolor.aimatee.data.dto.GoalSuggestRequestDto
import com.fennolor.aimatee.data.dto.GoalSuggestResponseDto
import com.fennolor.aimatee.data.dto.MeetingDetailDto
import com.fennolor.aimatee.data.dto.MeetingEndResponseDto
import com.fennolor.aimatee.data.dto.MeetingGoalPresetsDto
import com.fennolor.aimatee.data.dto.MeetingPrepStateDto
import com.fennolor.aimatee.data.dto.MeetingReviewDto
import com.fennolor.aimatee.data.dto.MeetingSummaryDto
import com.fennolor.aimatee.data.dto.MeetingTranscriptDto
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.CancellationException
import timber.log.Timber
import unnamed.ApiClient

/**
 * The REST half of the meeting service: list, get, schedule, schedule interview, start, end,
 * delete, review, transcript, prep state, goal presets and goal suggestions. Each call returns a
 * Result; only coroutine cancellation escapes. The review poll is in MeetingServiceHttpImpl.kt.
 */
class MeetingServiceHttpImpl(
    private val httpClient: ApiClient,
) {
    suspend fun fetchMeetings(): Result<List<MeetingSummaryDto>> = request("fetchMeetings") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    suspend fun fetchMeeting(id: String): Result<MeetingDetailDto> = request("fetchMeeting") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    internal suspend fun schedule(request: CreateMeetingRequest): Result<MeetingDetailDto> = request("schedule") {
        httpClient.client.post(httpClient.buildHttpUrl("/meetings")) {
            httpClient.addAuthorizationHeader(this)
            setBody(request)
        }.body()
    }

    internal suspend fun scheduleInterview(request: CreateMeetingRequest): Result<MeetingDetailDto> =
        request("scheduleInterview") {
            httpClient.client.post(httpClient.buildHttpUrl("/meetings/interview")) {
                httpClient.addAuthorizationHeader(this)
                setBody(request)
            }.body()
        }

    suspend fun start(id: String): Result<MeetingDetailDto> = request("start") {
        httpClient.client.post(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/start")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    /** [intent] is REVIEW, EXIT or NATURAL. */
    suspend fun end(id: String, intent: String): Result<MeetingEndResponseDto> = request("end") {
        httpClient.client.post(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/end")) {
            httpClient.addAuthorizationHeader(this)
            setBody(EndMeetingRequest(intent))
        }.body()
    }

    suspend fun delete(id: String): Result<Unit> = request("delete") {
        httpClient.client.delete(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}")) {
            httpClient.addAuthorizationHeader(this)
        }
        Unit
    }

    suspend fun fetchReview(id: String): Result<MeetingReviewDto> = request("fetchReview") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/review")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    suspend fun fetchTranscript(id: String): Result<MeetingTranscriptDto> = request("fetchTranscript") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/transcript")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    suspend fun fetchPrepState(id: String): Result<MeetingPrepStateDto> = request("fetchPrepState") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/${id.encodeURLPath()}/prep-state")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    suspend fun fetchGoalPresets(): Result<MeetingGoalPresetsDto> = request("fetchGoalPresets") {
        httpClient.client.get(httpClient.buildHttpUrl("/meetings/goal-presets")) {
            httpClient.addAuthorizationHeader(this)
        }.body()
    }

    suspend fun suggestGoals(request: GoalSuggestRequestDto): Result<GoalSuggestResponseDto> = request("suggestGoals") {
        httpClient.client.post(httpClient.buildHttpUrl("/meetings/goals/suggest")) {
            httpClient.addAuthorizationHeader(this)
            setBody(request)
        }.body()
    }

    private suspend fun <T> request(name: String, block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Timber.e(t, "MeetingService.%s failed", name)
        Result.failure(t)
    }
}
