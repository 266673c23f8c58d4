/*
 * Turns backend error responses for shadowing into typed results by matching the HTTP status
 * together with the error code in the JSON body. Each public function parses the raw body text on
 * its own, and a blank or undecodable body parses to null, so only rules that depend on status
 * alone can match it. mapAttemptError checks clientModeError first. The TTS helpers decide between
 * an on-device fallback and a throttle wait.
 */
package com.fennolor.aimatee.data.service.shadowing

import com.fennolor.aimatee.data.dto.PaReferenceDto
import com.fennolor.aimatee.data.dto.ShadowErrorDto

import io.ktor.http.HttpStatusCode

import unnamed.ApiClient
import unnamed.AttemptOutcome
import unnamed.CapReached
import unnamed.GenericRateLimit
import unnamed.LineAttemptsExhausted
import unnamed.SkipReason
import unnamed.TtsFallback
import unnamed.AttemptOutcome.Unavailable

internal object ShadowingErrorMapper {
    private fun parse(raw: String): ShadowErrorDto? = if (raw.isBlank()) null else
        runCatching { ApiClient.json.decodeFromString(ShadowErrorDto.Companion.serializer(), raw) }.getOrNull()

    private fun skipReasonOf(code: String): SkipReason? = SkipReason.entries.firstOrNull { it.code == code }

    /**
     * Rules are tried top to bottom: a 426 wins whatever the body says, and a 409 needs the
     * ref_stale code. Any other 422 becomes Rejected, carrying the body's error code, or
     * "unprocessable" when that code is missing, blank or the body won't parse. An unknown skip
     * reason gives UnavailableOnDevice(null).
     */
    fun clientModeError(code: HttpStatusCode, raw: String): ClientModeError? = parse(raw).let { e -> when {
            code == HttpStatusCode.UpgradeRequired -> ClientModeError.UpdateRequired
            code == HttpStatusCode.Conflict && e?.error == REF_STALE -> ClientModeError.RefStale(PaRefJson.fromJson(e.paRef))
            code == HttpStatusCode.UnprocessableEntity && e?.error == PA_UNAVAILABLE_ON_DEVICE -> ClientModeError.UnavailableOnDevice(
                e.reason?.let { skipReasonOf(it) },
            )
            code == HttpStatusCode.UnprocessableEntity -> ClientModeError.Rejected(e?.error?.takeIf { it.isNotBlank() } ?: "unprocessable")
            else -> null
        } }

    /**
     * Any 502 counts, whatever the body; otherwise only a tts_failed code counts, under any
     * status.
     */
    fun isTtsUnavailable(code: HttpStatusCode, raw: String): Boolean = code == HttpStatusCode.BadGateway || parse(raw)?.error == TTS_FAILED

    /**
     * Client-mode errors win; the rate-limit and availability rules run only when clientModeError
     * returns null. A 403 plan_required becomes CapReached with no reset time, and a 502 without
     * pa_failed maps to null.
     */
    fun mapAttemptError(code: HttpStatusCode, raw: String): AttemptOutcome? = clientModeError(code, raw)?.let(ShadowingErrorMapperKt::toAttemptOutcome) ?: run {
        val e = parse(raw)
        when {
            code == HttpStatusCode.TooManyRequests && e?.error == CAP_REACHED -> CapReached(e.resetAt)
            code == HttpStatusCode.TooManyRequests && e?.error == LINE_ATTEMPTS_EXHAUSTED -> LineAttemptsExhausted(e.resetAt)
            code == HttpStatusCode.TooManyRequests -> GenericRateLimit
            code == HttpStatusCode.Forbidden && e?.error == PLAN_REQUIRED -> CapReached(null)
            code == HttpStatusCode.ServiceUnavailable || (code == HttpStatusCode.BadGateway && e?.error == PA_FAILED) -> Unavailable
            else -> null
        }
    }

    const val TTS_THROTTLED = "tts_throttled"

    /**
     * Null unless the body parses with tts_throttled on a 429. The wait is the body's
     * retryAfterMs, else Retry-After read as whole seconds, else 2,000 ms, clamped to 0..8,000:
     * header "5" gives 5,000 and "30" gives 8,000. A date-form header fails toLongOrNull and falls
     * back to 2,000.
     */
    fun ttsThrottleWaitMs(code: HttpStatusCode, raw: String, retryAfterHeader: String? = null): Long? = parse(raw)?.let { e ->
        if (code != HttpStatusCode.TooManyRequests || e.error != TTS_THROTTLED) return@let null
        val headerMs = retryAfterHeader?.trim()?.toLongOrNull()?.times(MS_PER_SECOND)
        (e.retryAfterMs ?: headerMs ?: TTS_THROTTLE_DEFAULT_WAIT_MS).coerceIn(0L, TTS_THROTTLE_MAX_WAIT_MS)
    }

    fun ttsThrottledFallback(raw: String): TtsFallback = TtsFallback(PaRefJson.fromJson(parse(raw)?.paRef))

    fun ttsUnavailableOutcome(code: HttpStatusCode, raw: String): TtsFallback? = if (isTtsUnavailable(code, raw)) TtsFallback(PaRefJson.fromJson(parse(raw)?.paRef)) else null

    private const val MS_PER_SECOND = 1_000L

    const val TTS_THROTTLE_DEFAULT_WAIT_MS = 2_000L

    const val TTS_THROTTLE_MAX_WAIT_MS = 8_000L

    const val REF_STALE = "ref_stale"

    const val PA_UNAVAILABLE_ON_DEVICE = "pa_unavailable_on_device"

    const val PA_FAILED = "pa_failed"

    const val TTS_FAILED = "tts_failed"

    const val PA_UNAVAILABLE = "pa_unavailable"

    const val CAP_REACHED = "shadowing_cap_reached"

    const val LINE_ATTEMPTS_EXHAUSTED = "line_attempts_exhausted"

    const val PLAN_REQUIRED = "plan_required"

    const val RATE_LIMITED = "rate_limited"
}
