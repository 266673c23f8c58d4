/*
 * Holds one message's translation into a target language, with its detected phrases and creation
 * time, as a value type. Equality, hash and text form all cover the same five fields.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

public final class MessageTranslation {
    public final String messageId;
    public final String targetLang;
    public final String translatedText;
    /**
     * A raw list with no element type fixed here; equality defers to the list's own equals.
     */
    public final ImmutableList detectedPhrases;
    /**
     * Part of equality, so two identical translations made at different times are not equal.
     */
    public final long createdAtMillis;

    public MessageTranslation(String messageId, String targetLang, String translatedText, ImmutableList detectedPhrases, long createdAtMillis) {
        this.messageId = messageId;
        this.targetLang = targetLang;
        this.translatedText = translatedText;
        this.detectedPhrases = detectedPhrases;
        this.createdAtMillis = createdAtMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(other instanceof MessageTranslation)) {
            return false;
        }
        MessageTranslation o = (MessageTranslation) other;
        return Objects.equals(messageId, o.messageId)
                && Objects.equals(targetLang, o.targetLang)
                && Objects.equals(translatedText, o.translatedText)
                && Objects.equals(detectedPhrases, o.detectedPhrases)
                && createdAtMillis == o.createdAtMillis;
    }

    @Override
    public int hashCode() {
        // Fields fold in the order equals checks them, multiplying by 31 each step;
        // Objects.hashCode gives 0 for a null field, so equal objects always hash alike.
        int result = Objects.hashCode(messageId);
        result = result * 31 + Objects.hashCode(targetLang);
        result = result * 31 + Objects.hashCode(translatedText);
        result = result * 31 + Objects.hashCode(detectedPhrases);
        result = result * 31 + Long.hashCode(createdAtMillis);
        return result;
    }

    @Override
    public String toString() {
        return "MessageTranslation(messageId=" + messageId + ", targetLang=" + targetLang + ", translatedText=" + translatedText + ", detectedPhrases=" + detectedPhrases + ", createdAtMillis=" + createdAtMillis + ")";
    }
}
