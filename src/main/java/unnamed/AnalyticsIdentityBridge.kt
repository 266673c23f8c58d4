package unnamed

import com.posthog.PostHog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import timber.log.Timber

/**
 * Ties the PostHog identity to the signed-in user: with a user and analytics consent it
 * identifies the user with their role, level and language traits; on sign-out or withdrawn
 * consent it resets the identity it set. Nothing reaches PostHog without consent.
 */
class AnalyticsIdentityBridge(
    private val authService: AuthService,
    val session: AuthSession,
    val scope: CoroutineScope,
) {
    var identified = false

    /** Collects the user and the consent for as long as [scope] lives. */
    suspend fun start() {
        val consent = (session as EventBus).consent
        combine(authService.currentUserStream, consent.optInState) { user, granted -> user to granted }
            .collect { (user, granted) -> onChange(user, granted) }
    }

    private fun onChange(user: UserProfile?, granted: Boolean) {
        val consent = (session as EventBus).consent
        if (user != null && granted) {
            if (consent.isGranted()) {
                val traits = mapOf(
                    "role" to user.role.name,
                    "english_level" to user.englishLevel.name,
                    "native_language" to user.nativeLanguage,
                    "needs_onboarding" to user.needsOnboarding,
                    "account_created_at" to user.createdAt,
                ).filterValues { it != null }
                @Suppress("UNCHECKED_CAST")
                PostHog.identify(user.userId, (traits as Map<String, Any>).ifEmpty { null })
                Timber.i("PostHog.identify userId=%s traits=%s", user.userId, traits)
            }
            identified = true
            Timber.d("Analytics identified user=%s", user.userId)
            return
        }
        if (identified) {
            if (consent.isGranted()) {
                PostHog.reset()
                Timber.i("PostHog.reset")
            }
            identified = false
            Timber.d("Analytics identity reset (signed out or consent withdrawn)")
        }
    }
}
