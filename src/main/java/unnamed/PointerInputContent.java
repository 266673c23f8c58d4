/*
 * Composes a box whose modifier chain adds a dm5.b layer colored from packedSize and strokeWidth,
 * a b25.b layer with a remembered r35 callback, and an sm5.a pointer handler from w51.c. Inside
 * the box it emits colorProvider's content through HashUtils.r. scale is converted through the
 * density from sr0.h before use. When O declines, R is called instead, and unit is returned either
 * way.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputContent implements vv1 {

    public final lb3 modifier;
    public final i95 pointerInputFilter;
    public final long packedSize;
    public final float strokeWidth;
    public final o80 shape;
    public final float scale;
    public final cp0 colorProvider;

    public PointerInputContent(lb3 modifier, i95 pointerInputFilter, long packedSize, float strokeWidth, o80 shape,
            float scale, cp0 colorProvider) {
        this.modifier = modifier;
        this.pointerInputFilter = pointerInputFilter;
        this.packedSize = packedSize;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
        this.scale = scale;
        this.colorProvider = colorProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        uq0 composer = (uq0) p1;
        int rawHashCode = ((Number) p2).intValue();

        // A low-bit pair of exactly 2 passes false to O: p2 of 6 gives false, while p2 of 1 gives
        // true.
        boolean changed = (rawHashCode & 3) != 2;
        cr0 composerImpl = (cr0) composer;
        boolean shouldRecompose = composerImpl.O(rawHashCode & 1, changed);
        f56 unit = f56.a;

        if (shouldRecompose) {
            long borderColor = dm5.c(this.packedSize, this.strokeWidth, composerImpl);

            Object density = composerImpl.j(sr0.h);
            float scale = this.scale;
            // The density object from sr0.h maps scale through Y before the result reaches dm5.b.
            float cornerRadiusPx = ((k81) density).Y(scale);

            lb3 baseModifier = dm5.b(this.modifier, this.pointerInputFilter, borderColor, this.shape, cornerRadiusPx);

            // The r35 is created only while the slot holds sq0.a, so later recompositions hand the
            // same instance to b25.b.
            Object onClickOrResetFn = composerImpl.L();
            if (onClickOrResetFn == sq0.a) {
                onClickOrResetFn = new r35(11);
                composerImpl.g0(onClickOrResetFn);
            }
            lb3 clickableModifier = b25.b(baseModifier, false, (hv1) onClickOrResetFn);

            Object resetKeyOrLambda = composerImpl.L();
            // w51.c is stored once in the same way. sm5.a is keyed on unit, so its key never
            // changes between recompositions.
            if (resetKeyOrLambda == sq0.a) {
                resetKeyOrLambda = w51.c;
                composerImpl.g0(resetKeyOrLambda);
            }
            lb3 resetModifier = sm5.a(clickableModifier, unit, (PointerInputEventHandler) resetKeyOrLambda);

            xu2 boxAlignment = j90.d(p02.o, true);
            int compositeHashCode = t11.u(composerImpl);
            zw3 compCtx = composerImpl.l();
            lb3 finalModifier = ab2.y0(composerImpl, resetModifier);

            rr0 thisVar = oq0.b;
            composerImpl.a0();

            if (composerImpl.S) {
                composerImpl.k(thisVar);
            } else {
                composerImpl.j0();
            }

            k92.b0(composerImpl, oq0.f, boxAlignment);
            k92.b0(composerImpl, oq0.e, compCtx);
            hs setCompositeKey = oq0.g;
            // The composite hash is written only when the node is new or the stored value differs
            // from compositeHashCode.
            if (composerImpl.S || !bb2.B0(composerImpl.L(), compositeHashCode)) {
                Definitions.u(compositeHashCode, composerImpl, compositeHashCode, setCompositeKey);
            }
            k92.b0(composerImpl, oq0.d, finalModifier);

            HashUtils.r(0, this.colorProvider, composerImpl, true);
            return unit;
        }

        composerImpl.R();
        return unit;
    }
}
