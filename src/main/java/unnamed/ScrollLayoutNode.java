/*
 * Layout node that measures its child with the scroll axis unbounded and sizes itself to the child
 * clamped to the incoming limits. It publishes the overflow as the maximum scroll on the shared
 * sy4 state and clamps the current position to that maximum. Two intrinsic queries pass size
 * through only when vertical, and two only when horizontal, otherwise passing Integer.MAX_VALUE.
 * v0 exposes a scroll range under the vertical or horizontal semantics key.
 */
package unnamed;

public final class ScrollLayoutNode extends BaseState implements IntrinsicSizeModifier, c25 {
    public sy4 scrollState;
    public boolean vertical;

    @Override
    public final int T(hs2 scope, su2 measurable, int size) {
        return measurable.b(this.vertical ? size : Integer.MAX_VALUE);
    }

    @Override
    public final yu2 b(zu2 measureScope, su2 measurable, long constraints) {
        pk6.P(constraints, this.vertical ? lq3.Vertical : lq3.Horizontal);
        boolean isVertical = this.vertical;
        // Along the scroll axis the child's maximum is Integer.MAX_VALUE, while across that axis
        // it keeps the incoming limit.
        int maxHeight = isVertical ? Integer.MAX_VALUE : it0.g(constraints);
        f04 placeable = measurable.v(it0.a(constraints, 0, isVertical ? it0.h(constraints) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int widthLimit = it0.h(constraints);
        int width = placeable.n;
        // The node's own size is the child's size clamped to the limits. Example: a child height
        // of 1500 with heightLimit 1000 gives height 1000 and, when vertical, maxScroll 500.
        if (width > widthLimit) {
            width = widthLimit;
        }
        int heightLimit = it0.g(constraints);
        int height = placeable.o;
        if (height > heightLimit) {
            height = heightLimit;
        }
        int verticalOverflow = placeable.o - height;
        int horizontalOverflow = placeable.n - width;
        int maxScroll = this.vertical ? verticalOverflow : horizontalOverflow;
        sy4 state = this.scrollState;
        // The new maximum is stored before the current position is checked against it.
        state.e.i(maxScroll);
        // Clamp the current scroll value outside of state read tracking
        ge5 snapshot = ComposeUiHelpers.getCurrentSnapshot();
        hv1 readObserver = snapshot != null ? snapshot.e() : null;
        ge5 previous = ComposeUiHelpers.prepareSnapshotForUse(snapshot);
        try {
            // If the stored position is above the new maximum, it is pulled back to it. For
            // example, 700 with a maximum of 500 becomes 500.
            if (state.a.h() > maxScroll) {
                state.a.i(maxScroll);
            }
        } finally {
            // finally restores the previous snapshot even when the read or the write throws.
            ComposeUiHelpers.restoreSnapshotState(snapshot, previous, readObserver);
        }
        // The clamped size along the scroll axis goes to b, and the child's unclamped size along
        // that axis goes to c.
        this.scrollState.b.i(this.vertical ? height : width);
        this.scrollState.c.i(this.vertical ? placeable.o : placeable.n);
        return measureScope.H(width, height, fg1.n, new qg4(this, maxScroll, placeable, 2));
    }

    @Override
    public final int c0(hs2 scope, su2 measurable, int size) {
        return measurable.T(this.vertical ? size : Integer.MAX_VALUE);
    }

    @Override
    public final int d(hs2 scope, su2 measurable, int size) {
        return measurable.t(this.vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final int k0(hs2 scope, su2 measurable, int size) {
        return measurable.n(this.vertical ? Integer.MAX_VALUE : size);
    }

    @Override
    public final void v0(m25 receiver) {
        Modules.j(receiver);
        // The same range object is used for either orientation, and only the key it is registered
        // under changes.
        hy4 range = new hy4(new oy4(this, 0), new oy4(this, 1), false);
        if (this.vertical) {
            l25 verticalKey = i25.v;
            lf2 verticalProperty = Modules.a[13];
            receiver.a(verticalKey, range);
            return;
        }
        l25 horizontalKey = i25.u;
        lf2 horizontalProperty = Modules.a[12];
        receiver.a(horizontalKey, range);
    }
}
