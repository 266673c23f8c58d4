package com.fennolor.aimatee.data.service.meeting

import timber.log.Timber

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.MeetingReviewSnapshot
import unnamed.ResultStatus
import unnamed.ReviewPollTimeoutException

/**
 * Fails fast for observeReview: after [maxAttempts] polls while status is still not ready.
 */
internal const val REVIEW_POLL_MAX_ATTEMPTS = 150

/** Interval between observeReview polls. */
internal const val REVIEW_POLL_INTERVAL_MS = 2_000L

// Practice-turn harvest after review is "ready"
private const val REVIEW_HARVEST_REPOLL_MAX = 3
private const val REVIEW_HARVEST_REPOLL_INTERVAL_MS = 3_000L

/** Consecutive transient poll failures before rethrowing. */
private const val REVIEW_POLL_MAX_CONSECUTIVE_FAILURES = 3

/**
 * Polls GET retro until ready, emitting each intermediate [MeetingReviewSnapshot] so callers
 * can render PENDING progress. Single-shot failures mid-poll are logged and the poll
 * continues; only [maxConsecutiveFailures] consecutive failures re-throw (partial streams stop).
 *
 * After the first snapshot with [MeetingReviewSnapshot.status] == READY, performs bounded
 * practice-only re-polls (same fetch) until [MeetingReviewSnapshot.progress].done or
 * [harvestRepollMax] extra emissions.
 */
internal fun observeMeetingReviewFlow(
    meetingId: String,
    pollIntervalMs: Long = REVIEW_POLL_INTERVAL_MS,
    maxAttempts: Int = REVIEW_POLL_MAX_ATTEMPTS,
    maxConsecutiveFailures: Int = REVIEW_POLL_MAX_CONSECUTIVE_FAILURES,
    harvestRepollMax: Int = REVIEW_HARVEST_REPOLL_MAX,
    harvestIntervalMs: Long = REVIEW_HARVEST_REPOLL_INTERVAL_MS,
    toTypedFailure: suspend (Throwable) -> Throwable = { it },
    fetch: suspend () -> Result<MeetingReviewSnapshot>
): Flow<MeetingReviewSnapshot> = flow {
    // Seed a PENDING snapshot so callers see exactly one initial snapshot
    // before polling starts.
    val seed = MeetingReviewSnapshot(
        meetingId = meetingId,
        status = ResultStatus.PENDING
    )
    emit(seed)
    var ready: MeetingReviewSnapshot? = null
    var attempts = 0
    var consecutiveFailures = 0
    // With the defaults the budget is 150 × 2,000 ms, about 300 s of waiting plus fetch time.
    pollLoop@ while (attempts < maxAttempts) {
        val result = fetch()
        result.exceptionOrNull()?.let { err ->
            consecutiveFailures++
            Timber.e(
                err,
                "observeReview poll failed (attempt=${attempts}" +
                    " run=$consecutiveFailures)"
            )
            // A failure also spends one attempt, so with the defaults the third failure in a row
            // throws at once, without a delay, while a success in between resets the run.
            if (consecutiveFailures >= maxConsecutiveFailures) throw toTypedFailure(err)
            attempts++
            delay(pollIntervalMs)
            continue@pollLoop
        }
        val snapshot = result.getOrThrow()
        consecutiveFailures = 0
        emit(snapshot)
        when (snapshot.status) {
            ResultStatus.READY -> {
                ready = snapshot
                break@pollLoop
            }
            // FAILED and NONE end the flow normally, without the timeout exception, after their
            // snapshot was emitted.
            ResultStatus.FAILED,
            ResultStatus.NONE -> return@flow
            else -> { /* keep polling */ }
        }
        attempts++
        delay(pollIntervalMs)
    }
    if (ready != null) {
        emitAll(repollForPracticeHarvest(ready!!, repolls = harvestRepollMax, intervalMs = harvestIntervalMs, fetch))
        return@flow
    }
    // This is reached only when the attempts run out without a READY, FAILED or NONE status.
    Timber.i("observeReview: poll budget exhausted for meetingId=$meetingId")
    throw ReviewPollTimeoutException(
        "Meeting review did not become ready in time (meetingId=$meetingId)",
        0
    )
}

/** Bounded GET re-polls after [ready] while practice is still in flight. */
private fun repollForPracticeHarvest(
    ready: MeetingReviewSnapshot,
    repolls: Int,
    intervalMs: Long,
    fetch: suspend () -> Result<MeetingReviewSnapshot>
): Flow<MeetingReviewSnapshot> = flow {
    // This emits nothing when practice is already done, and at most [repolls] extra snapshots
    // otherwise.
    if (ready.progress.done) return@flow
    var repollIndex = 0
    while (repollIndex < repolls) {
        // The delay comes before the fetch, so the first re-poll runs 3 s after READY with the
        // defaults.
        delay(intervalMs)
        val result = fetch()
        result.exceptionOrNull()?.let { err ->
            Timber.e(err, "observeReview practice re-poll failed")
            // A harvest failure ends the flow quietly instead of throwing, because READY has
            // already been emitted.
            return@flow // stop harvest; ready already emitted
        }
        val next = result.getOrThrow()
        emit(next)
        if (next.progress.done) return@flow
        repollIndex++
    }
}
