/*
 * Measures the single child with the incoming constraints unchanged and reports a layout exactly
 * the child's width and height. Placement goes to a MultiLambda holding this node and the
 * placeable; z0 always answers false.
 */
package unnamed;

public final class LayoutMeasureNode extends kb3 implements wh2 {

    public hv1 onMeasureChanged;

    public boolean isAnimated;

    @Override
    public final boolean z0() {
        return false;
    }

    @Override
    public final yu2 b(zu2 $this$measure, su2 measurable, long constraints) {
        f04 placeable = measurable.v(constraints);

        int width = placeable.n;
        int height = placeable.o;

        MultiLambda placementBlock = new MultiLambda(this, 24, placeable);

        return $this$measure.H(width, height, fg1.n, placementBlock);
    }
}
