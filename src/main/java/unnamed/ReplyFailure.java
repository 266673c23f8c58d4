/*
 * Value object naming a failed reply by a message id and an optional client reference id, compared
 * and hashed by both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyFailure {
   
   public final String messageId;
   public final String clientRefId;

   public ReplyFailure(String messageId, String clientRefId) {
       this.messageId = messageId;
       this.clientRefId = clientRefId;
   }

   @Override
   public boolean equals(Object obj) {
       if (this != obj) {
           if (obj instanceof ReplyFailure) {
               ReplyFailure other = (ReplyFailure) obj;
               // messageId is dereferenced directly, while clientRefId goes through
               // Intrinsics.areEqual, so two null reference ids compare equal.
               return this.messageId.equals(other.messageId) &&
                      Intrinsics.areEqual(this.clientRefId,other.clientRefId);
           }
           return false;
       } else {
           return true;
       }
   }

   @Override
   public int hashCode() {
       // A null clientRefId contributes 0: messageId "a" with no reference id hashes to 97 * 31 =
       // 3007.
       return this.messageId.hashCode() * 31 + (this.clientRefId == null ? 0 : this.clientRefId.hashCode());
   }

   @Override
   public String toString() {
       return "ReplyFailure(messageId=" + this.messageId + ", clientRefId=" + this.clientRefId + ")";
   }
}
