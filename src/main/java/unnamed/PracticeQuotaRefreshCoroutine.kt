/*
 * Refreshes the practice quota into the hub state, and clears the transient notice after a delay;
 * the class runs one of these two by kind. The refresh reads the quota once, rewrites today's
 * notice and the warmup fields in a single hubState update, then copies tier and limits into
 * view-model fields. A failed refresh is only logged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** The hub's two quota-side tasks: [kind] 0 refreshes the quota, 1 clears the shown message after a delay. */
class PracticeQuotaRefreshCoroutine(
    private val viewModel: PracticeHubViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.refreshPracticeQuota() else viewModel.clearTransientMessageAfterDelay()
    }
}

suspend fun PracticeHubViewModel.refreshPracticeQuota() {
        refreshQuotaUseCase(Unit).onSuccess { quota ->
            val tier = quota.tier
            val usedWarmups = quota.practiceWarmupsUsedToday
            val warmupsPerDay = quota.practiceWarmupsPerDay
            // Remaining cards never go negative, so 10 per day with 12 used gives 0, not -2.
            val remainingFallback = (quota.practiceCardsPerDay - quota.practiceCardsUsedToday).coerceAtLeast(0)
            val totalCards = quota.practiceCardsPerDay
            val resetAt = quota.dailyResetAt
            val isFreePlan = quota.tier == QuotaSource.FREE
            hubState.update { current ->
                val todayNotice = current.today?.let { notice ->
                    val noticeTotalCards = when {
                        // An unlimited notice gets a daily limit of 0; otherwise a quota total of
                        // 0 or less keeps the notice's own dailyLimit.
                        notice.unlimited -> 0
                        else -> totalCards.takeIf { cards -> cards > 0 } ?: notice.dailyLimit
                    }
                    // A quota reset time of 0 or less keeps the notice's previous resetAt.
                    val noticeResetAt = resetAt.takeIf { reset -> reset > 0L }
                        ?: notice.resetAt
                    // A capped notice that has run out takes the remaining count from the refreshed quota
                    val remainingCards = if (notice.cap <= 0) {
                        remainingFallback
                    } else {
                        notice.cap
                    }
                    notice.copy(
                        tier = tier,
                        dailyLimit = noticeTotalCards,
                        cap = remainingCards,
                        resetAt = noticeResetAt,
                    )
                }
                // A null today stays null, but the warmup counts and the upsell flag are updated
                // regardless.
                current.copyOf(
                    today = todayNotice,
                    warmupsUsedToday = usedWarmups,
                    warmupCap = warmupsPerDay,
                    showUpsell = isFreePlan,
                )
            }
            subscriptionTier = tier
            defaultDailyLimit = totalCards
            fallbackLimit = remainingFallback
            // Becomes null when the quota has no positive reset time, unlike the notice, which
            // keeps its old one.
            lastKnownLimit = resetAt.takeIf { reset -> reset > 0L }
        }.onFailure { throwable ->
            Timber.e(throwable, "Practice quota refresh failed")
        }
    }

suspend fun PracticeHubViewModel.clearTransientMessageAfterDelay() {
        delay(2800L)
        // Sets notice to null in whatever state is current once the 2800 ms delay has passed.
        hubState.update { current -> current.copyOf(notice = null) }
    }
