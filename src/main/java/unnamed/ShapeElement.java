/*
 * Element holding ConstraintShape insets that creates a ConsumedInsetsNode and, on update, hands
 * the node the new insets. Equality and hashing use only the insets.
 */
package unnamed;

final class ShapeElement extends NodeBinder {
   public final ConstraintShape insets;

   public ShapeElement(ConstraintShape insets) {
      this.insets = insets;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShapeElement)) {
         return false;
      } else {
         return Equality.equal(((ShapeElement)other).insets, this.insets);
      }
   }

   @Override
   public final BaseState getNode() {
      return new ConsumedInsetsNode(this.insets);
   }

   @Override
   public final int hashCode() {
      return this.insets.hashCode();
   }

   @Override
   public final void setNode(BaseState node) {
      ConsumedInsetsNode insetsNode = (ConsumedInsetsNode)node;
      ConstraintShape current = insetsNode.insets;
      ConstraintShape insets = this.insets;
      // The consumed insets are recomputed only when the insets differ, so an equal value leaves
      // the node as it is.
      if (!Equality.equal(insets, current)) {
         insetsNode.insets = insets;
         insetsNode.updateConsumedInsets();
      }

   }
}
