/*
 * Resolves a ColorKind to a corner shape taken from the scheme provided through the LocalScheme
 * theme key. Two kinds return fixed shapes, and several return copies with some corners set to
 * zero.
 */
package unnamed;

public abstract class ColorSchemes {
   public static final ThemeKey LocalScheme;

   static {
      ProviderFactory factory = new ProviderFactory(23);
      LocalScheme = new ThemeKey(factory);
   }

   public static final SessionConfig resolveColor(ColorKind kind, Composer composer) {
      ThemeKey key = LocalScheme;
      ShapeScheme scheme = (ShapeScheme)((ComposerImpl)composer).consume(key);
      // Cases follow the enum's declaration order, so reordering ColorKind changes which shape
      // each kind gets; an unmatched ordinal throws.
      switch (kind.ordinal()) {
         case 0:
            return scheme.extraExtraLarge;
         case 1:
            return scheme.extraLarge;
         case 2:
            return scheme.extraLargeIncreased;
         case 3:
            return padded(scheme.extraLarge);
         case 4:
            return scheme.extraSmall;
         case 5:
            return padded(scheme.extraSmall);
         case 6:
            return PillShape.INSTANCE;
         case 7:
            return scheme.large;
         case 8: {
            CornerSize zero = CornerSizes.zero;
            // In each copy, the final int marks which corner arguments were passed as null and
            // keep the source value: here 6, for the second and third.
            return CornerShape.copy(scheme.large, zero, (CornerSize)null, (CornerSize)null, zero, 6);
         }
         case 9:
            return scheme.largeIncreased;
         case 10: {
            CornerSize zero = CornerSizes.zero;
            return CornerShape.copy(scheme.large, (CornerSize)null, zero, zero, (CornerSize)null, 9);
         }
         case 11:
            return padded(scheme.large);
         case 12:
            return scheme.medium;
         case 13:
            return ComposeUtils2.rectangleShape;
         case 14:
            return scheme.small;
         default:
            Preconditions.throwNoWhenBranch();
            return null;
      }
   }

   public static CornerShape padded(CornerShape shape) {
      CornerSize zero = CornerSizes.zero;
      // Zeroes the third and fourth corners and keeps the first two.
      return CornerShape.copy(shape, (CornerSize)null, (CornerSize)null, zero, zero, 3);
   }
}
