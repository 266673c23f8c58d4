/*
 * Immutable meeting event carrying one speaker's transcript text, whether that text is final, and
 * its timestamp in milliseconds, with value equality over all four fields.
 */
package unnamed;

public final class PartialTranscript implements MeetingEvent {
   public final String speakerId;
   public final String text;
   public final boolean isFinal;
   public final long timestampMs;

   public PartialTranscript(String speakerId, String text, boolean isFinal, long timestampMs) {
      this.speakerId = speakerId;
      this.text = text;
      this.isFinal = isFinal;
      this.timestampMs = timestampMs;
   }

    /**
     * speakerId and text are compared with equals, so both are expected to be non-null.
     */
    public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PartialTranscript) {
            PartialTranscript that = (PartialTranscript)other;
            return this.speakerId.equals(that.speakerId)
               && this.text.equals(that.text)
               && this.isFinal == that.isFinal
               && this.timestampMs == that.timestampMs;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

    /**
     * Chains the fields in declaration order with multiplier 31 and adds the timestamp's hash
     * last, so equal transcripts hash alike.
     */
    public int hashCode() {
      int result = ((this.speakerId.hashCode() * 31 + this.text.hashCode()) * 31 + Boolean.hashCode(this.isFinal)) * 31;
      return Long.hashCode(this.timestampMs) + result;
   }

    public String toString() {
      return new StringBuilder("PartialTranscript(speakerId=").append(this.speakerId).append(", text=").append(this.text).append(", isFinal=")
         .append(this.isFinal)
         .append(", timestampMs=")
         .append(this.timestampMs)
         .append(")")
         .toString();
   }
}
