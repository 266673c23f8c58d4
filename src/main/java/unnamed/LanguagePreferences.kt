package unnamed

import kotlinx.coroutines.flow.Flow

/** The user's native language as the app keeps it on the device. */
interface LanguagePreferences {
    /** The stored native language code; null until one is stored. */
    fun nativeLanguage(): Flow<String?>

    suspend fun setNativeLanguage(code: String)
}
