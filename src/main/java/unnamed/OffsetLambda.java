/*
 * Composable lambda that renders a `Divider` whose modifier size is `offsetX` by `offsetY`, or
 * skips the group when the composer says it need not run.
 */
package unnamed;

public final class OffsetLambda implements Function2 {
   public final float offsetX;
   public final float offsetY;

   public OffsetLambda(float offsetX, float offsetY) {

      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int flags = ((Number) changed).intValue();
      // The low two bits of the changed flags carry the skip decision. For example, flags of 2
      // give `shouldRender` false and skip bit 0, and the composer then decides whether to skip.
      boolean shouldRender = (flags & 3) != 2;
      int skipBit = flags & 1;
      ComposerImpl impl = (ComposerImpl) composer;
      if (impl.shouldExecute(skipBit, shouldRender)) {
         float offsetX = this.offsetX;
         float offsetY = this.offsetY;
         Divider.render(SizeModifiers.size(ModifierCompanion.INSTANCE, offsetX, offsetY), impl, 0);
      } else {
         // Skipping jumps past the whole group, so nothing is emitted for this call.
         impl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
