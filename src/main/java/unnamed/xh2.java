/*
 * Hands each of its four integer queries and its measure step to the owner's f0, passing itself
 * and the js2 that S0 returns from the owner's C. The queries return f0's result unchanged. v
 * gives the constraints to o0 before measuring, passes f0's f04 to js2.J0 and returns this rather
 * than that f04.
 */
package unnamed;

public final class xh2 extends js2 {
    public final yh2 owner;

    public xh2(yh2 owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final int T(int width) {
        // Each query calls a differently named f0 method: T goes to c0, b to T, n to k0 and t to
        // d; keep this pairing when editing.
        yh2 node = this.owner;
        IntrinsicSizeModifier measureScope = node.f0;
        LayoutNodeBase outerWrapper = node.C;
        // These getClass calls act as null checks: a missing C or S0 result throws
        // NullPointerException here, before f0 is asked.
        outerWrapper.getClass();
        js2 coordinator = outerWrapper.S0();
        coordinator.getClass();
        return measureScope.c0(this, coordinator, width);
    }

    @Override
    public final int b(int width) {
        yh2 node = this.owner;
        IntrinsicSizeModifier measureScope = node.f0;
        LayoutNodeBase outerWrapper = node.C;
        outerWrapper.getClass();
        js2 coordinator = outerWrapper.S0();
        coordinator.getClass();
        return measureScope.T(this, coordinator, width);
    }

    @Override
    public final int n(int height) {
        yh2 node = this.owner;
        IntrinsicSizeModifier measureScope = node.f0;
        LayoutNodeBase outerWrapper = node.C;
        outerWrapper.getClass();
        js2 coordinator = outerWrapper.S0();
        coordinator.getClass();
        return measureScope.k0(this, coordinator, height);
    }

    @Override
    public final int r0(bh alignmentLine) {
        // The position from PressState.l is recorded in G under the same alignment line before it
        // is returned.
        int pos = PressState.l(this, alignmentLine);
        this.G.h(pos, alignmentLine);
        return pos;
    }

    @Override
    public final int t(int height) {
        yh2 node = this.owner;
        IntrinsicSizeModifier measureScope = node.f0;
        LayoutNodeBase outerWrapper = node.C;
        outerWrapper.getClass();
        js2 coordinator = outerWrapper.S0();
        coordinator.getClass();
        return measureScope.d(this, coordinator, height);
    }

    @Override
    public final f04 v(long constraints) {
        // o0 receives the constraints before f0 measures with them.
        o0(constraints);
        new it0(constraints);
        yh2 node = this.owner;
        IntrinsicSizeModifier measureScope = node.f0;
        LayoutNodeBase outerWrapper = node.C;
        outerWrapper.getClass();
        js2 coordinator = outerWrapper.S0();
        coordinator.getClass();
        f04 placeable = measureScope.b(this, coordinator, constraints);
        js2.J0(this, placeable);
        return this;
    }
}
