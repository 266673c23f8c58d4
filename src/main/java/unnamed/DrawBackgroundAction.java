/*
 * Draw callback that first draws the node's content and then draws a rectangle with brush over it,
 * in one of three forms: full size, clipped, or offset. When isFullSize is false, the high 32 bits
 * of color, read as a float, are compared with threshold to choose between the clipped and the
 * offset form.
 */
package unnamed;

public final class DrawBackgroundAction implements Function1 {
    public final float threshold;
    public final boolean isFullSize;
    public final long offset;
    public final long size;
    public final float inset;
    public final Brush brush;
    public final DrawStyle style;
    public final long color;

    public DrawBackgroundAction(boolean z, BrushInput brushInput, long j, float f, float f2, long j2, long j3, DrawStyle drawStyle) {
        this.isFullSize = z;
        this.brush = brushInput;
        this.color = j;
        this.threshold = f;
        this.inset = f2;
        this.offset = j2;
        this.size = j3;
        this.style = drawStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) obj;
        delegatingDrawScope.drawContentNodes();
        DrawState drawContext = delegatingDrawScope.drawScope;
        boolean z = this.isFullSize;
        Brush brush = this.brush;
        long j = this.color;
        if (z) {
            DrawUtils.drawRect(delegatingDrawScope, brush, 0L, 0L, j, null, 246);
        } else {
            float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
            float f = this.threshold;
            // Below threshold, the rectangle is clipped to the draw area shrunk by inset on every
            // side. For example, a 100 by 40 area with inset 2 clips to the box from 2,2 to 98,38.
            if (fIntBitsToFloat < f) {
                long size = drawContext.getSize();
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (size >> 32));
                float f2 = this.inset;
                float f3 = fIntBitsToFloat2 - f2;
                long size2 = drawContext.getSize();
                float fIntBitsToFloat3 = Float.intBitsToFloat((int) (size2 & 4294967295L)) - f2;
                Context2 context2 = drawContext.canvas;
                long jSave = context2.save();
                context2.getCanvas().enter();
                try {
                    ((NativeCanvas) context2.nativeCanvas).clipRect(f2, f2, f3, fIntBitsToFloat3, 0);
                    DrawUtils.drawRect(delegatingDrawScope, brush, 0L, 0L, j, null, 246);
                } finally {
                    // Restoring inside finally removes the clip even if drawing throws, so later
                    // drawing on this canvas is not clipped.
                    ShadowMath.restoreTo(context2, jSave);
                }
            } else {
                // Otherwise the rectangle uses the stored offset, size and style, with the colour
                // value passed through ListFactory.adjustSize together with threshold.
                DrawUtils.drawRect(delegatingDrawScope, brush, this.offset, this.size, ListFactory.adjustSize(f, j), this.style, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
