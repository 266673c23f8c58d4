/*
 * Immutable description of a color-or-brush node with a shape. getNode creates a fresh
 * ColorBrushNode with these values. setNode copies them onto an existing node and invalidates only
 * as much as changed. equals and hashCode compare all four fields, so equal modifiers can be
 * matched to an existing node.
 */
package unnamed;

final class ColorBrushModifier
        extends NodeBinder {
    public final long color;
    public final Brush brush;
    public final float alpha;
    public final SessionConfig shape;

    /**
     * Bit 1 of the mask replaces the color with the unspecified color, and bit 2 replaces the
     * brush with null. Alpha is always 1.0.
     */
    public ColorBrushModifier(long j, BrushSource brushSource, SessionConfig sessionConfig, int i) {
        j = (i & 1) != 0 ? ColorUtils.unspecified : j;
        brushSource = (i & 2) != 0 ? null : brushSource;
        this.color = j;
        this.brush = brushSource;
        this.alpha = 1.0f;
        this.shape = sessionConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        ColorBrushModifier colorBrushModifier;
        if ((obj instanceof ColorBrushModifier)) {
            colorBrushModifier = (ColorBrushModifier) obj;
        } else {
            colorBrushModifier = null;
        }
        if (colorBrushModifier == null) {
            return false;
        }
        return ColorUtils.colorsEqual(this.color, colorBrushModifier.color) &&
                Equality.areEqual(this.brush, colorBrushModifier.brush) &&
                this.alpha == colorBrushModifier.alpha &&
                Equality.areEqual(this.shape, colorBrushModifier.shape);
    }

    @Override
    public final int hashCode() {
        int i = ColorUtils.hashSeed;
        int m = Long.hashCode(this.color) * 31;
        Brush brush = this.brush;
        int hashCode = (m + (brush != null ? brush.hashCode() : 0)) * 31;
        return this.shape.hashCode() + HashUtils.combineFloat(this.alpha, hashCode, 31);
    }

    @Override
    public final BaseState getNode() {
        ColorBrushNode colorBrushNode = new ColorBrushNode();
        colorBrushNode.color = this.color;
        colorBrushNode.brush = this.brush;
        colorBrushNode.alpha = this.alpha;
        colorBrushNode.shape = this.shape;
        colorBrushNode.intrinsicSize = 9205357640488583168L;
        return colorBrushNode;
    }

    /**
     * Color, brush and alpha only need the layer redrawn. A different shape can change the size,
     * so measure is invalidated only when the shape changes; the layer is invalidated on every
     * update.
     */
    @Override
    public final void setNode(BaseState baseState) {
        ColorBrushNode colorBrushNode = (ColorBrushNode) baseState;
        colorBrushNode.color = this.color;
        colorBrushNode.brush = this.brush;
        colorBrushNode.alpha = this.alpha;
        if (!Equality.areEqual(colorBrushNode.shape, this.shape)) {
            colorBrushNode.shape = this.shape;
            NodeUpdater.invalidateMeasure(colorBrushNode);
        }
        DelayKt.invalidateLayer(colorBrushNode);
    }
}
