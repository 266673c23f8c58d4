package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun PracticeHubViewModel.refreshPracticeQuota() {
        // On failure only the log runs, so the UI state and these fields keep their previous
        // values.
        refreshQuotaUseCase(Unit).onSuccess { quota ->
            val tier = quota.tier
            val usedWarmups = quota.practiceWarmupsUsedToday
            val warmupsPerDay = quota.practiceWarmupsPerDay
            val remainingFallback = quota.practiceCardsRemaining
            val totalCards = quota.practiceCardsPerDay
            val resetAt = quota.dailyResetAt
            val isFreePlan = quota.planType() == PlanType.FREE
            // If today is null it stays null, but the warmup counts and the plan flag still
            // update.
            _uiState.update { current ->
                val todayNotice = current.today?.let { notice ->
                    val noticeTotalCards = when {
                        notice.unlimited -> 0
                        else -> totalCards.takeIf { cards -> cards > 0 } ?: notice.totalCards
                    }
                    // resetAtOverride wins. A refreshed reset of 0 or less counts as absent, so
                    // the notice keeps its own reset time.
                    val noticeResetAt = resetAtOverride
                        ?: resetAt.takeIf { reset -> reset > 0L }
                        ?: notice.resetAt
                    // A capped notice that has run out takes the remaining count from the refreshed quota
                    val remainingCards = if (notice.capped && notice.remaining <= 0) {
                        remainingFallback
                    } else {
                        notice.remaining
                    }
                    notice.copy(
                        tier = tier,
                        totalCards = noticeTotalCards,
                        remaining = remainingCards,
                        resetAt = noticeResetAt,
                    )
                }
                current.copy(
                    today = todayNotice,
                    practiceWarmupsUsedToday = usedWarmups,
                    practiceWarmupsPerDay = warmupsPerDay,
                    isFreePlan = isFreePlan,
                )
            }
            subscriptionTier = tier
            defaultDailyLimit = totalCards
            fallbackLimit = remainingFallback
            // Null when the refreshed reset is 0 or less.
            lastKnownLimit = resetAt.takeIf { reset -> reset > 0L }
        }.onFailure { throwable ->
            Log.error(throwable, "Practice quota refresh failed")
        }
    }

suspend fun PracticeHubViewModel.clearTransientMessageAfterDelay() {
        delay(2800L)
        _uiState.update { current -> current.copy(transientMessage = null) }
    }
