/*
 * A layout node that pads its child by the part of insets not in consumedInsets. It reports an
 * InsetsPair of the incoming insets and delegate as consumed insets for its children.
 * updateConsumedInsets runs the parent logic and then invalidates layout, so the next measure sees
 * the new difference.
 */
package unnamed;

/**
 * Thêm padding bằng phần chênh lệch giữa [insets] và [consumedInsets];
 * [delegate] được gộp vào insets đã tiêu thụ cho các node con.
 */
public class LayoutOffsetModifier extends ConsumedInsetsNode implements IntrinsicSizeModifier
{
    public Insets delegate;

    public LayoutOffsetModifier(final Insets insets) {
        delegate = insets;
    }

    @Override
    public final Insets computeConsumedInsets(final Insets insets) {
        Insets base = delegate;
        return new InsetsPair (insets, base);
    }

    @Override
    public final void updateConsumedInsets() {
        super.updateConsumedInsets();
        // Without this invalidation, the padding from the previous measure would stay until some
        // other change triggered layout.
        ComposeUtilsKt.invalidateLayout (this);
    }

    @Override
    public final MeasureResult measure(
        final MeasureScope measureScope,
        final Measurable measurable,
        final long l1
    ) {
        // Each side is insets minus consumedInsets, and left and right use the layout direction.
        // For example, a left inset of 24 with 16 consumed gives 8 of left padding.
        int left =
            insets.getLeft (measureScope, measureScope.getLayoutDirection ())
                - consumedInsets.getLeft (measureScope, measureScope.getLayoutDirection ());
        int top = insets.getTop (measureScope) - consumedInsets.getTop (measureScope);
        int right =
            insets.getRight (measureScope, measureScope.getLayoutDirection ())
                - consumedInsets.getRight (measureScope, measureScope.getLayoutDirection ());
        int bottom = insets.getBottom (measureScope) - consumedInsets.getBottom (measureScope);
        int horizontal = right + left;
        int vertical = bottom + top;
        // The child is measured with constraints shrunk by the total padding. Its size is then
        // grown back by that padding and clamped to the incoming constraints, e.g. a child 100
        // wide with 8 on each side gives 116 if the maximum allows.
        final Placeable rp = measurable .measure (Constraints .offset (-horizontal, -vertical, l1));
        int width = Constraints .constrainWidth (l1, rp .width + horizontal);
        int height = Constraints .constrainHeight (l1, rp .height + vertical);
        // The child is offset only by left and top. The right and bottom padding come from the
        // larger layout size.
        PlacementBlock placement = new PlacementBlock (rp, left, top, 0);
        return measureScope
            .layout (
                width, height,
                EmptyMap .INSTANCE,
                placement
            );
    }
}
