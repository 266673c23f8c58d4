package unnamed

/** Where the native language shown comes from: not read yet, the user's choice, or the device's language. */
enum class LanguageSelectionSource { Loading, UserChoice, DeviceDefault }

/** The native language [LanguageManager] resolves (its code, the UI language, whether it is written right to left) and its source. */
data class LanguageState(
    val code: String,
    val uiLanguage: String,
    val isRtl: Boolean,
    val source: LanguageSelectionSource,
)

/** The language store [LanguageManager] reads: the device's `aimatee_language` preferences. */
typealias LanguageDataSource = LanguagePreferencesImpl
