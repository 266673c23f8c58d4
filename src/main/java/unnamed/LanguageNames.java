package unnamed;

import java.util.Locale;
import java.util.Map;

public abstract class LanguageNames {

    public static final Map<String, String> LANGUAGE_NAMES = MapFactory.mapOf(
            new KeyValue("en", "English"),
            new KeyValue("vi", "Tiếng Việt"),
            new KeyValue("zh", "中文"),
            new KeyValue("ja", "日本語"),
            new KeyValue("ko", "한국어"),
            new KeyValue("hi", "हिन्दी")
    );

    public static String displayNameFor(String languageCode) {
        if (languageCode == null) return null;
        // Only the text before '-' is looked up. It is lower-cased with Locale.ROOT so that
        // locale-specific case rules cannot change the key.
        String primary = StringHelpers.substringBefore(languageCode, '-').toLowerCase(Locale.ROOT);
        // A blank primary code, a null input or an unlisted code all yield null.
        if (StringHelpers.isBlank(primary)) primary = null;
        if (primary != null) {
            return LANGUAGE_NAMES.get(primary);
        }
        return null;
    }
}
