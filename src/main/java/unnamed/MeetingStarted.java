/*
 * Analytics event recorded under the name meeting_started. It carries the template slug and a
 * source that is always "scheduled". Both values go into the property map given to the superclass
 * and are also kept as fields for equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MeetingStarted extends AnalyticsEvent {
   public static final MeetingStartedCompanion Companion = new MeetingStartedCompanion();
   public final String templateSlug;
   public final String source;

   public MeetingStarted(String templateSlug) {
      super(
         "meeting_started",
         kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair[]{new kotlin.Pair("template_slug", templateSlug), new kotlin.Pair("source", "scheduled")}
         )
      );
      this.templateSlug = templateSlug;
      // Matches the map entry. equals still compares this field, even though every instance holds
      // the same string.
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
         if (!Intrinsics.areEqual(this.templateSlug, event.templateSlug)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, event.source);
         }
      }
   }

   @Override
   public int hashCode() {
      return this.templateSlug.hashCode() * 31 + this.source.hashCode();
   }

   @Override
   public String toString() {
       return "MeetingStarted(templateSlug=" + this.templateSlug + ", source=" + this.source + ")";
   }
}
