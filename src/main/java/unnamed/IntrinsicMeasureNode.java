/*
 * A measuring node whose intrinsic size queries, alignment lookups and measure pass all go to the
 * owner LayoutOwnerNode reached through B.B. T, b, n and t each take the helper from the owner's
 * ViewHandle. Each passes the owner's density, its l() value and the given size to one helper
 * method. r0 and v work through the owner's measure-pass delegate, and K0 uses the same delegate
 * to remeasure children.
 */
package unnamed;

public final class IntrinsicMeasureNode extends js2 {
    public IntrinsicMeasureNode(LayoutNodeBase layoutNode) {
        super(layoutNode);
    }

    @Override
    public final void K0() {
        ns2 measurePassDelegate = this.B.B.T.delegate;
        measurePassDelegate.getClass();
        measurePassDelegate.remeasureChildren();
    }

    @Override
    public final int T(int height) {
        ViewHandle wrapped = this.B.B.getViewHandle();
        IntrinsicHelper helper = wrapped.getHelper();
        LayoutOwnerNode owner = (LayoutOwnerNode) wrapped.owner;
        return helper.i(owner.measureScope.density, owner.l(), height);
    }

    @Override
    public final int b(int width) {
        ViewHandle wrapped = this.B.B.getViewHandle();
        IntrinsicHelper helper = wrapped.getHelper();
        LayoutOwnerNode owner = (LayoutOwnerNode) wrapped.owner;
        return helper.g(owner.measureScope.density, owner.l(), width);
    }

    @Override
    public final int n(int height) {
        ViewHandle wrapped = this.B.B.getViewHandle();
        IntrinsicHelper helper = wrapped.getHelper();
        LayoutOwnerNode owner = (LayoutOwnerNode) wrapped.owner;
        return helper.e(owner.measureScope.density, owner.l(), height);
    }

    @Override
    public final int r0(AlignmentKey key) {
        ns2 measurePassDelegate = this.B.B.T.delegate;
        measurePassDelegate.getClass();
        AlignmentTracker tracker = measurePassDelegate.alignmentTracker;
        // A detached delegate skips usage tracking. During LookaheadMeasuring, the alignment
        // counts as used in measure, and a dirty tracker marks both measure and layout as pending.
        // In any other phase, it counts as used in layout.
        if (!measurePassDelegate.isDetached) {
            LayoutStatus status = measurePassDelegate.status;
            if (status.phase == LayoutPhase.LookaheadMeasuring) {
                tracker.usedInMeasure = true;
                if (tracker.dirty) {
                    status.measurePending = true;
                    status.layoutPending = true;
                }
            } else {
                tracker.usedInLayout = true;
            }
        }
        // Flag the lookahead node while children are laid out to resolve the line
        LookaheadNode lookahead = measurePassDelegate.coordinator().lookaheadNode;
        if (lookahead != null) {
            lookahead.placingForAlignment = true;
        }
        measurePassDelegate.layoutChildren();
        LookaheadNode lookaheadAfter = measurePassDelegate.coordinator().lookaheadNode;
        if (lookaheadAfter != null) {
            lookaheadAfter.placingForAlignment = false;
        }
        // A key that the children never reported yields Integer.MIN_VALUE, and that value is still
        // recorded in alignmentCache.
        Integer position = (Integer) tracker.values.get(key);
        int value;
        if (position != null) {
            value = position;
        } else {
            value = Integer.MIN_VALUE;
        }
        this.alignmentCache.record(value, key);
        return value;
    }

    @Override
    public final int t(int width) {
        ViewHandle wrapped = this.B.B.getViewHandle();
        IntrinsicHelper helper = wrapped.getHelper();
        LayoutOwnerNode owner = (LayoutOwnerNode) wrapped.owner;
        return helper.a(owner.measureScope.density, owner.l(), width);
    }

    @Override
    public final f04 v(long constraints) {
        // The measure runs first. Each child's measureState is then set to di2.NotUsed, and only
        // after that is this node's result computed from the owner's modifier; the node itself is
        // returned.
        measureInternal(constraints);
        LayoutNodeBase layoutNode = this.B;
        NodeList children = layoutNode.B.getChildren();
        Object[] nodes = children.nodes;
        int size = children.size;
        for (int index = 0; index < size; index++) {
            ns2 measurePassDelegate = ((LayoutOwnerNode) nodes[index]).T.delegate;
            measurePassDelegate.getClass();
            measurePassDelegate.measureState = di2.NotUsed;
        }
        LayoutOwnerNode node = layoutNode.B;
        js2.setMeasureResult(this, node.modifier.d(this, node.l(), constraints));
        return this;
    }
}
