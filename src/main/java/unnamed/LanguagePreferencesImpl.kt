@file:JvmName("LanguageStore")
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The DataStore `aimatee_language` (LanguageStore.java's holder, in Kotlin; the file name is the store's). */
val Context.languageDataStore: DataStore<Preferences> by preferencesDataStore("aimatee_language")

private val NATIVE_LANGUAGE = stringPreferencesKey("native_language")

/** The user's language in the store: the stored native language, else the device's. */
val Preferences.userLanguage: String
    get() = this[NATIVE_LANGUAGE]?.ifBlank { null } ?: java.util.Locale.getDefault().language

/** [LanguagePreferences] on the device's `aimatee_language` store. */
class LanguagePreferencesImpl(val context: Context) : LanguagePreferences {
    override fun nativeLanguage(): Flow<String?> = context.languageDataStore.data.map { it[NATIVE_LANGUAGE] }

    override suspend fun setNativeLanguage(code: String) {
        context.languageDataStore.edit { it[NATIVE_LANGUAGE] = code }
    }

    override suspend fun saveNativeLanguage(code: String) = setNativeLanguage(code)

    /** Nothing shown is held here apart from the store, which [nativeLanguage] collectors read again. */
    override suspend fun refreshLanguage(code: String) = Unit

    /** [LanguageManager]'s names: the chosen native language, null until one is chosen. */
    fun observeSelectedLanguage(): Flow<String?> = nativeLanguage()

    /** The app's UI language, kept in the app's main store (`aimatee`). */
    val uiLanguageKey: Preferences.Key<String> = stringPreferencesKey("ui_language")

    suspend fun saveLanguage(code: String) = setNativeLanguage(code)

    /** Makes [code] the language the app's UI follows. */
    suspend fun applyLanguage(code: String) {
        context.dataStore.edit { it[uiLanguageKey] = code }
    }
}
