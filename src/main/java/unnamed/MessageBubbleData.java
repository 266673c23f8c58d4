/*
 * Holds a speaker and message text, with value equality over both fields.
 */
package unnamed;

public final class MessageBubbleData {
    public final Participant speaker;
    public final String text;

    public MessageBubbleData(Participant participant, String text) {
        this.speaker = participant;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageBubbleData)) {
            return false;
        }
        MessageBubbleData that = (MessageBubbleData) other;
        return this.speaker.equals(that.speaker) && this.text.equals(that.text);
    }

    @Override
    public final int hashCode() {
        // Mixes constant false values with the speaker and text hashes. toString likewise prints
        // fixed null and false values for the extra fields, so only speaker and text vary between
        // instances.
        return Boolean.hashCode(false) + HashUtils2.mixBoolean(HashUtils2.combine(this.speaker.hashCode() * 31, this.text, 29791), 31, false);
    }

    @Override
    public final String toString() {
        return "MessageBubbleData(speaker=" + this.speaker + ", text=" + this.text + ", correction=null, voiceNoteDurationSeconds=null, loading=false, sendFailed=false)";
    }
}
