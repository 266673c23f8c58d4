/*
 * Chains a click element wrapping the callback, with its flag set to false, onto the given
 * modifier.
 */
package unnamed;

public final class ClickModifier implements ModifierWrapper {
   public static final ClickModifier INSTANCE = new ClickModifier();

   @Override
   public final Modifier apply(Modifier modifier, ClickCallback callback) {
      return modifier.then(new ClickElement(callback, false));
   }
}
