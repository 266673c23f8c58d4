package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Sign-in, the signed-in user's profile and preferences, and the onboarding crew.
 * Calls that can fail return a Result; only coroutine cancellation is thrown.
 */
interface AuthService {
    /** The signed-in user's profile, null when signed out. */
    val currentUserStream: Flow<UserProfile?>
        get() = observeCurrentUser()

    suspend fun signInWithGoogle(idToken: String): Result<UserProfile>

    suspend fun signInWithApple(idToken: String): Result<UserProfile>

    suspend fun requestMagicLink(email: String): Result<Unit>

    suspend fun consumeMagicLink(token: String): Result<UserProfile>

    suspend fun signOut(): Result<Unit>

    suspend fun deleteAccount(): Result<Unit>

    fun hasCachedSession(): Boolean

    fun observeCurrentUser(): Flow<UserProfile?>

    /** Fetches the signed-in user's profile now and hands it to the current-user stream. */
    suspend fun refreshCurrentUser(): Result<UserProfile?>

    fun observeHasSession(): Flow<Boolean>

    suspend fun fetchCrew(): Result<List<CrewMember>>

    suspend fun generateCrew(role: UserRole): Result<List<CrewMember>>

    suspend fun saveProfile(draft: UserProfile): Result<UserProfile>

    suspend fun updatePreferredName(newName: String?): Result<UserProfile?>

    suspend fun updateVoicePrefs(prefs: VoicePrefs): Result<Unit>

    suspend fun fetchNotificationPrefs(): Result<NotificationPrefs>

    suspend fun updateNotificationPrefs(prefs: NotificationPrefs): Result<Unit>

    suspend fun updateAnalyticsConsent(optOut: Boolean): Result<Unit>
}
