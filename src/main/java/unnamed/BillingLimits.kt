/*
 * Turns the `/billing/plans` response into the plan catalog. A plan whose tier matches no
 * QuotaSource name becomes null and is dropped. Each tier's caps become a BillingLimits map keyed
 * by wire name. The free tier's limits are converted the same way, and top-up packs are carried
 * over as they are.
 */
package unnamed

import com.fennolor.aimatee.data.dto.BillingPlanDto
import com.fennolor.aimatee.data.dto.BillingPlansDto
import com.fennolor.aimatee.data.dto.TierLimitsDto
import com.fennolor.aimatee.data.dto.TopUpPackDto
import com.fennolor.aimatee.data.dto.WireLimitDto

/**
 * One tier's caps from `/billing/plans`, each under its wire name (`messages_cap_monthly`, ...).
 * [entries] and [value] are the same map: the plan reads one name, the catalog the other.
 */
class BillingLimits(@JvmField val entries: Map<String, WireLimitDto>) {
    /**
     * Points at the same map instance as entries, with no copy, so the two names can never differ.
     */
    @JvmField val value: Map<String, WireLimitDto> = entries

    /**
     * Equality and hashing go by the map alone, so two limits built from equal DTO caps compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is BillingLimits && other.entries == entries

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = "BillingLimits($entries)"
}

/** The plan catalog of `/billing/plans`; plans of an unknown tier are left out. */
fun BillingPlansDto.toPlanCatalog(): BillingPlans =
    BillingPlans(
        ArrayList((plans as List<*>).filterIsInstance<BillingPlanDto>().mapNotNull { it.toPlan() }),
        freeLimits?.toLimits(),
        ArrayList((topUpProducts as List<*>).filterIsInstance<TopUpPackDto>()),
    )

private fun BillingPlanDto.toPlan(): BillingPlan? {
    // The tier is compared to each entry's name, ignoring case. With no match, toPlan returns null
    // and mapNotNull in toPlanCatalog leaves the plan out.
    val source = QuotaSource.entries.firstOrNull { it.name.equals(tier, ignoreCase = true) } ?: return null
    return BillingPlan(source, playProductId, playBasePlanId, interval, listPriceUsdCents, listPriceVnd, limits?.toLimits())
}

/**
 * A null cap gets no key rather than a null value. For example, if only messagesCapMonthly is set,
 * the result is a one-entry map.
 */
private fun TierLimitsDto.toLimits(): BillingLimits =
    BillingLimits(
        listOf(
            "messages_cap_monthly" to messagesCapMonthly,
            "voice_seconds_cap_daily" to voiceSecondsCapDaily,
            "meetings_cap_weekly" to meetingsCapWeekly,
            "meeting_seconds_cap_monthly" to meetingSecondsCapMonthly,
            "pronunciation_seconds_cap_monthly" to pronunciationSecondsCapMonthly,
            "shadowing_attempts_per_month" to shadowingAttemptsPerMonth,
            "shadowing_attempts_per_day" to shadowingAttemptsPerDay,
            "practice_warmups_per_day" to practiceWarmupsPerDay,
            "practice_cards_per_day" to practiceCardsPerDay,
        ).mapNotNull { (name, limit) -> limit?.let { name to it } }.toMap(),
    )
