/*
 * Works out which language the app uses and publishes it as a StateFlow. The init block combines
 * the stored selection with the stored UI language and passes each pair through resolveLocale.
 * With no stored selection, resolveLocale uses the device's language, or "en" when that language
 * is not in supportedLanguages. setLanguage stores a non-blank code and then applies it. Both init
 * and setLanguage cast source to LanguageDataSource, so they need that implementation.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LanguageManager(val source: LanguagePreferences, scope: CoroutineScope) {
    val deviceLocaleProvider: () -> String = { Locale.getDefault().toLanguageTag() }
    val state: StateFlow<LanguageState>

    init {
        val dataSource = source as LanguageDataSource
        val selectedLanguage = dataSource.observeSelectedLanguage()
        val uiLanguage = dataSource.context.dataStore.data.map { preferences ->
            preferences[dataSource.uiLanguageKey].orEmpty()
        }
        // Until the stored values arrive, expose the fallback marked as still loading.
        val initial = resolveLocale(null, "vi")
        // Eager sharing starts collecting at construction, so state holds a value before any
        // collector subscribes.
        state = combine(selectedLanguage, uiLanguage) { selection, ui -> resolveLocale(selection, ui) }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                LanguageState(initial.code, initial.uiLanguage, initial.isRtl, LanguageSelectionSource.Loading),
            )
    }

    fun resolveLocale(selection: String?, uiLanguage: String): LanguageState {
        val effectiveUiLanguage = uiLanguage.takeIf { it.isNotBlank() } ?: "vi"
        // For example, with no selection, a device tag "ja-JP" gives "ja", while "fr-FR" gives
        // "fr", which is unsupported and becomes "en".
        val resolved = selection?.takeIf { it.isNotBlank() } ?: run {
            // Keep only the language part of the device tag (e.g. "zh-Hant-TW" -> "zh").
            val deviceTag = deviceLocaleProvider().lowercase(Locale.ROOT)
                .substringBefore('-')
                .substringBefore('_')
            if (deviceTag in supportedLanguages) deviceTag else "en"
        }
        return LanguageState(
            resolved,
            effectiveUiLanguage,
            isRtlLanguage(resolved),
            if (selection != null && selection.isNotBlank()) LanguageSelectionSource.UserChoice
            else LanguageSelectionSource.DeviceDefault,
        )
    }

    private fun isRtlLanguage(code: String): Boolean {
        val locale = Locale.forLanguageTag(code)
        // The language is right-to-left when the first letter of its name, written in that
        // language itself, has RTL directionality.
        val name = locale.getDisplayLanguage(locale)
        // A locale with no display name is treated as left-to-right.
        if (name.isEmpty()) return false
        val dir = Character.getDirectionality(name[0])
        return dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
    }

    suspend fun setLanguage(code: String) {
        // A blank code returns without storing or applying anything.
        val normalized = code.takeIf { it.isNotBlank() } ?: return
        val dataSource = source as LanguageDataSource
        dataSource.saveLanguage(normalized)
        dataSource.applyLanguage(normalized)
    }

    companion object {
        /**
         * Only these device languages are used as defaults; "en" is the fallback for every other
         * one.
         */
        val supportedLanguages: Set<String> = setOf("vi", "zh", "ja", "ko", "hi")
    }
}
