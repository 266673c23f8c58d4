/*
 * Describes a border as a width, brush and shape, creating a BorderModifierNode from them and
 * later copying changed values onto an existing node. Equality and hashing cover all three values.
 */
package unnamed;

public final class BorderModifierElement extends NodeBinder {
   public final float width;
   public final BrushType brush;
   public final SessionConfig shape;

   public BorderModifierElement(float width, BrushType brush, SessionConfig shape) {
      this.width = width;
      this.brush = brush;
      this.shape = shape;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof BorderModifierElement) {
            BorderModifierElement element = (BorderModifierElement)other;
            if (Dp.equals(this.width, element.width) && this.brush.equals(element.brush) && Equality.equal(this.shape, element.shape)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final BaseState getNode() {
      BrushType brush = this.brush;
      SessionConfig shape = this.shape;
      float width = this.width;
      return new BorderModifierNode(width, brush, shape);
   }

   @Override
   public final int hashCode() {
      int widthHash = Float.hashCode(this.width);
      int result = widthHash * 31;
      int brushHash = this.brush.hashCode();
      // Combines the hashes as (widthHash * 31 + brushHash) * 31 + shapeHash.
      return this.shape.hashCode() + (result + brushHash) * 31;
   }

   @Override
   public final void setNode(BaseState node) {
      // The cast assumes the node was produced by getNode of this element type.
      BorderModifierNode borderNode = (BorderModifierNode)node;
      float currentWidth = borderNode.width;
      LayoutNode layoutNode = borderNode.layoutNode;
      float width = this.width;
      // Each value is written, and measurement invalidated, only when it differs, so unchanged
      // values trigger no invalidation.
      if (!Dp.equals(currentWidth, width)) {
         borderNode.width = width;
         layoutNode.invalidateMeasure();
      }

      BrushType currentBrush = borderNode.brush;
      BrushType brush = this.brush;
      if (!Equality.equal(currentBrush, brush)) {
         borderNode.brush = brush;
         layoutNode.invalidateMeasure();
      }

      SessionConfig currentShape = borderNode.shape;
      SessionConfig shape = this.shape;
      // Only a shape change also requests a redraw; the width and brush paths do not.
      if (!Equality.equal(currentShape, shape)) {
         borderNode.shape = shape;
         layoutNode.invalidateMeasure();
         NodeInvalidator.invalidateDraw(borderNode);
      }

   }

   @Override
   public final String toString() {
      String width = Dp.format(this.width);
      // The printed label is BorderModifierNodeElement.
      return "BorderModifierNodeElement(width=" + width + ", brush=" + this.brush + ", shape=" + this.shape + ")";
   }
}
