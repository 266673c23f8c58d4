/*
 * Drawing interface whose static $default helpers fill in omitted arguments and then forward to
 * the abstract draw operations. Each helper gets a bit mask in which a set bit means the matching
 * argument was omitted, so its default is used instead: a zero offset, a size reaching from the
 * offset to getCenterOffset, alpha 1, FillStyle.INSTANCE, a fixed blend mode or a null path
 * effect. getCenterOffset returns the draw context's size, and sizes and points travel as longs
 * that pack two floats, which subtractOffsets combines.
 */
package unnamed;

public interface DrawScope extends DensityScope {
   /**
    * Bit 2 zeroes the offset, bit 4 derives the size from the inner drawScope's getCenterOffset
    * minus that offset, bit 8 forces alpha 1 and bit 16 selects FillStyle.INSTANCE; for example, a
    * 100x50 size with offset (10,10) gives a 90x40 rect.
    */
   static void drawImage$default(DelegatingDrawScope drawScope, PaintBrush brush, long topLeft, long size, float alpha, PaintStyle style, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      drawScope.drawFilledRect(
         brush,
         offset,
         (mask & 4) != 0 ? DrawScope.subtractOffsets(drawScope.drawScope.getCenterOffset(), offset) : size,
         (mask & 8) != 0 ? 1.0F : alpha,
         (mask & 16) != 0 ? FillStyle.INSTANCE : style
      );
   }

   /**
    * Bit 16 resets topLeft before bit 32 derives the size from it, so with both bits set the arc
    * spans the full context size; bit 64 forces alpha 1, and style is always passed as given.
    */
   static void drawArc$default(DrawScope drawScope, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, StrokeStyle style, int mask) {
      if ((mask & 16) != 0) {
         topLeft = 0L;
      }
      drawScope.drawArcInternal(
         color,
         startAngle,
         sweepAngle,
         topLeft,
         (mask & 32) != 0 ? DrawScope.subtractOffsets(drawScope.getCenterOffset(), topLeft) : size,
         (mask & 64) != 0 ? 1.0F : alpha,
         style
      );
   }

   // Both values pack two floats into one long: high 32 bits x, low 32 bits y.
   public static long subtractOffsets(long a, long b) {
      // Example: a = (10, 20) and b = (4, 5) give x = 6 and y = 15.
      float x = Float.intBitsToFloat((int)(a >> 32)) - Float.intBitsToFloat((int)(b >> 32));
      float y = Float.intBitsToFloat((int)(a & 4294967295L)) - Float.intBitsToFloat((int)(b & 4294967295L));
      // Masking y to 32 bits stops the sign extension of a negative int from overwriting the x
      // half.
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   /**
    * Bits 4 and 8 default alpha and style, and bit 32 picks blend mode 3 instead of 0; the blend
    * mode never comes from a parameter.
    */
   static void drawPath$default(DrawScope drawScope, DrawPath path, PaintBrush brush, float alpha, StrokeStyle style, int mask) {
      drawScope.drawPathInternal(
         path,
         brush,
         (mask & 4) != 0 ? 1.0F : alpha,
         (mask & 8) != 0 ? FillStyle.INSTANCE : style,
         (mask & 32) != 0 ? 3 : 0
      );
   }

   /**
    * Bit 2 zeroes topLeft before bit 4 uses it to derive the size, and bit 8 forces alpha 1.
    */
   static void drawOval$default(DrawScope drawScope, long color, long topLeft, long size, float alpha, int mask) {
      if ((mask & 2) != 0) {
         topLeft = 0L;
      }
      long ovalSize = (mask & 4) != 0 ? DrawScope.subtractOffsets(drawScope.getCenterOffset(), topLeft) : size;
      // The style is always FillStyle.INSTANCE whatever the mask; only the blend mode (3 or 0)
      // depends on bit 64.
      int blendMode = (mask & 64) != 0 ? 3 : 0;
      drawScope.drawOvalInternal(color, topLeft, ovalSize, (mask & 8) != 0 ? 1.0F : alpha, FillStyle.INSTANCE, blendMode);
   }

   /**
    * Alpha is always 1 and cornerRadius is never defaulted; bits 2, 4 and 32 cover the offset,
    * size and style.
    */
   static void drawFilledRoundRect$default(DelegatingDrawScope drawScope, PaintBrush brush, long topLeft, long size, long cornerRadius, PaintStyle style, int mask) {
      long offset = (mask & 2) != 0 ? 0L : topLeft;
      drawScope.drawFilledRoundRect(
         brush,
         offset,
         (mask & 4) != 0 ? DrawScope.subtractOffsets(drawScope.drawScope.getCenterOffset(), offset) : size,
         cornerRadius,
         1.0F,
         (mask & 32) != 0 ? FillStyle.INSTANCE : style
      );
   }

   /**
    * Only bit 32 is honoured, and it sets the path effect to null; start, end, colour and stroke
    * width always pass through.
    */
   static void drawLine$default(DrawScope drawScope, long start, long end, long color, float strokeWidth, LinePathEffect pathEffect, int mask) {
      drawScope.drawLineInternal(start, end, color, strokeWidth, (mask & 32) != 0 ? null : pathEffect);
   }

   /**
    * Bit 2 sets the radius to half of SizeMath.minDimension of the context size, and bit 4 centres
    * the circle at getHalfSize.
    */
   static void drawCircle$default(DrawScope drawScope, long color, float radius, long center, int mask) {
      float circleRadius = (mask & 2) != 0 ? SizeMath.minDimension(drawScope.getCenterOffset()) / 2.0F : radius;
      drawScope.drawCircleInternal(color, (mask & 4) != 0 ? drawScope.getHalfSize() : center, circleRadius);
   }

   static void drawPathColor$default(DrawScope drawScope, DrawPath path, long color, float alpha, StrokeStyle style, int mask) {
      drawScope.drawPathColorInternal(path, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : style);
   }

   /**
    * The source offset is always 0; bit 16 makes the destination size equal to the source size,
    * bit 32 forces alpha 1 and bit 512 sets filter quality to 1.
    */
   static void drawImage$default(DrawScope drawScope, BitmapImage image, long srcSize, long dstSize, float alpha, ImageColorFilter colorFilter, int filterQuality, int mask) {
      drawScope.drawImageInternal(
         image,
         0L,
         srcSize,
         (mask & 16) != 0 ? srcSize : dstSize,
         (mask & 32) != 0 ? 1.0F : alpha,
         colorFilter,
         (mask & 512) != 0 ? 1 : filterQuality
      );
   }

   void drawRectInternal(long color, long topLeft, long size, long cornerRadius, PaintStyle style);

   void drawArcInternal(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, StrokeStyle style);

   /**
    * Returns the draw context's full size, not a computed centre, so the size defaults above cover
    * whatever the context reports.
    */
   default long getCenterOffset() {
      return getDrawContext().getSize();
   }

   Context2 getDrawContext();

   void drawPathInternal(DrawPath path, PaintBrush brush, float alpha, PaintStyle style, int blendMode);

   void drawPathColorInternal(DrawPath path, long color, float alpha, PaintStyle style);

   LayoutDirectionValue getLayoutDirection();

   void drawImageInternal(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, ImageColorFilter colorFilter, int filterQuality);

   void drawCircleInternal(long color, long center, float radius);

   default long getHalfSize() {
      return LazyFactory.centerOf(getDrawContext().getSize());
   }

   void drawOvalInternal(long color, long topLeft, long size, float alpha, PaintStyle style, int blendMode);

   void drawLineInternal(long start, long end, long color, float strokeWidth, LinePathEffect pathEffect);
}
