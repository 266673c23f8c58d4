package unnamed

/**
 * A 429/403 answer whose body is a quota block ([com.fennolor.aimatee.data.dto.QuotaErrorDto.isQuotaBlocked]),
 * with what [com.fennolor.aimatee.data.dto.QuotaErrorDto.toQuotaInfo] reads from it. Callers raise the paywall on it.
 */
class QuotaExceededException(val info: QuotaInfo) : Exception(info.message)
