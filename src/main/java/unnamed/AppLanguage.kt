package unnamed

/** The native languages the app knows (the codes of [LanguageNames]); [EN] is the device fallback. */
enum class AppLanguage(val code: String) {
    VI("vi"), ZH("zh"), JA("ja"), KO("ko"), HI("hi"), EN("en");

    /** The language's own name for itself. */
    val displayName: String get() = LanguageNames.displayNameFor(code) ?: code

    companion object {
        /** The language of [code] ("ko-KR" is Korean); English for one the app doesn't know. */
        @JvmStatic
        fun fromCode(code: String?): AppLanguage {
            val primary = code?.substringBefore('-')?.lowercase()
            return entries.firstOrNull { it.code == primary } ?: EN
        }
    }
}
