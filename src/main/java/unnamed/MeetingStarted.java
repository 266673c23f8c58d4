package unnamed;

public final class MeetingStarted extends AnalyticsEvent {
   public static final MeetingStartedCompanion Companion = new MeetingStartedCompanion();
   public final String templateSlug;
   public final String source;

   /**
    * source is always "scheduled". It is sent in the event properties and also kept as a field, so
    * equals, hashCode and toString include it.
    */
   public MeetingStarted(String templateSlug) {
      super(
         "meeting_started",
         iu2.H(
            new ru3[]{new ru3("template_slug", templateSlug), new ru3("source", "scheduled")}
         )
      );
      this.templateSlug = templateSlug;
      this.source = "scheduled";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MeetingStarted)) {
         return false;
      } else {
         MeetingStarted event = (MeetingStarted)other;
         if (!bb2.B0(this.templateSlug, event.templateSlug)) {
            return false;
         } else {
            return bb2.B0(this.source, event.source);
         }
      }
   }

   @Override
   public int hashCode() {
      // templateSlug must be non-null, because hashCode calls it directly.
      return this.templateSlug.hashCode() * 31 + this.source.hashCode();
   }

   @Override
   public String toString() {
      return DataClassHelpers.concat("MeetingStarted(templateSlug=", this.templateSlug, ", source=", this.source, ")");
   }
}
