/*
 * Maps a language code to a native-script display name from a fixed table, using only the part
 * before the first hyphen.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class LanguageNames {

    public static final Map<String, String> LANGUAGE_NAMES = MapsKt.mapOf(
            new Pair("en", "English"),
            new Pair("vi", "Tiếng Việt"),
            new Pair("zh", "中文"),
            new Pair("ja", "日本語"),
            new Pair("ko", "한국어"),
            new Pair("hi", "हिन्दी")
    );

    public static String displayNameFor(String languageCode) {
        if (languageCode == null) return null;
        // "zh-TW" gives "zh" and then 中文; a code with no hyphen is used whole, lowercased with the
        // ROOT locale, so "EN" finds English.
        String primary = StringsKt.substringBefore(languageCode, '-', languageCode).toLowerCase(Locale.ROOT);
        // A leading hyphen, as in "-en", leaves an empty part, which is treated as no language.
        if (StringsKt.isBlank(primary)) primary = null;
        if (primary != null) {
            // Codes missing from the table return null.
            return LANGUAGE_NAMES.get(primary);
        }
        return null;
    }
}
