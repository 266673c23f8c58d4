/*
 * Immutable pair of density and font scale implementing DensityScope, with value equality, hashing
 * and a readable toString.
 */
package unnamed;

public final class DensityImpl implements DensityScope {
   public final float density;
   public final float fontScale;

   public DensityImpl(float density, float fontScale) {
      this.density = density;
      this.fontScale = fontScale;
   }

   @Override
   public final float getFontScale() {
      return this.fontScale;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DensityImpl)) {
         return false;
      } else {
         DensityImpl impl = (DensityImpl)other;
         // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, unlike ==.
         if (Float.compare(this.density, impl.density) != 0) {
            return false;
         } else {
            return Float.compare(this.fontScale, impl.fontScale) == 0;
         }
      }
   }

   @Override
   public final float getDensity() {
      return this.density;
   }

   @Override
   public final int hashCode() {
      int densityHash = Float.hashCode(this.density);
      int result = densityHash * 31;
      // The hash is 31 * hash(density) + hash(fontScale), consistent with the compare-based equals
      // since both work on the float bit patterns.
      return Float.hashCode(this.fontScale) + result;
   }

   @Override
   public final String toString() {
      // Prints as DensityImpl(density=..., fontScale=...), with the closing parenthesis appended
      // by the helper.
      return FontUtils.appendWithSuffix(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
   }
}
