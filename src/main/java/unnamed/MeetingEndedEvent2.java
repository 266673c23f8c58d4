/*
 * Immutable event holding a required reason and an optional cause, with value equality so that two
 * events with the same pair compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MeetingEndedEvent2 implements MeetingEvent {
   public final String reason;
   public final String cause;

   public MeetingEndedEvent2(String reason, String cause) {
      super();
      this.reason = reason;
      this.cause = cause;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MeetingEndedEvent2)) {
         return false;
      } else {
         MeetingEndedEvent2 that = (MeetingEndedEvent2)other;
         // Reason is dereferenced directly on this side, so it is expected to be non-null, while
         // the cause goes through a null-tolerant comparison.
         if (!this.reason.equals(that.reason)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.cause, that.cause);
         }
      }
   }

   @Override
   public final int hashCode() {
      int reasonHash = this.reason.hashCode();
      String cause = this.cause;
      int causeHash;
      if (cause == null) {
         causeHash = 0;
      } else {
         causeHash = cause.hashCode();
      }

      // A null cause contributes 0: a reason hash of 2 with no cause gives 2 * 31 + 0 = 62.
      return reasonHash * 31 + causeHash;
   }

   @Override
   public final String toString() {
      return "MeetingEnded(reason=" + this.reason + ", cause=" + this.cause + ")";
   }
}
