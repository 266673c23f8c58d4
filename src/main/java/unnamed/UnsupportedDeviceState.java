/*
 * Device-support result marking the device as unsupported, with a reason and the device's total
 * and required RAM in megabytes. It is compared and hashed over all three fields, and toString
 * prints it as Unsupported(...).
 */
package unnamed;

import java.util.Objects;

public final class UnsupportedDeviceState implements DeviceSupport {
   public final UnsupportedReason reason;
   public final int totalRamMb;
   public final int requiredRamMb;

   public UnsupportedDeviceState(UnsupportedReason reason, int totalRamMb, int requiredRamMb) {
      this.reason = reason;
      this.totalRamMb = totalRamMb;
      this.requiredRamMb = requiredRamMb;
   }

   public final boolean hasValidRamInfo() {
      // Both figures have to be positive. A zero or negative value in either one gives false, for
      // example totalRamMb 0 with requiredRamMb 3072.
      return this.totalRamMb > 0 && this.requiredRamMb > 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnsupportedDeviceState)) {
         return false;
      } else {
         UnsupportedDeviceState state = (UnsupportedDeviceState)other;
         if (this.reason != state.reason) {
            return false;
         } else if (this.totalRamMb != state.totalRamMb) {
            return false;
         } else {
            return this.requiredRamMb == state.requiredRamMb;
         }
      }
   }

   @Override
   public int hashCode() {
       int result = Objects.hashCode(this.reason);
       result = result * 31 + Integer.hashCode(this.totalRamMb);
       result = result * 31 + Integer.hashCode(this.requiredRamMb);
       return result;
   }

   @Override
   public String toString() {
       // The printed name is Unsupported, not the class name.
       return "Unsupported(reason=" + this.reason + ", totalRamMb=" + this.totalRamMb + ", requiredRamMb=" + this.requiredRamMb + ")";
   }
}
