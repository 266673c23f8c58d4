package unnamed

import kotlinx.coroutines.flow.Flow

/** The user's native language as the app keeps it on the device. */
interface LanguagePreferences {
    /** The stored native language code; null until one is stored. */
    fun nativeLanguage(): Flow<String?>

    suspend fun setNativeLanguage(code: String)

    /** Stores the native language the user picks in settings. */
    suspend fun saveNativeLanguage(code: String)

    /** Applies a changed native language to what the app already shows in the old one. */
    suspend fun refreshLanguage(code: String)
}
