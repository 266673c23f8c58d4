/*
 * Works as a three-argument composable callback whose mode picks one of two bodies, both wired to
 * the same onClick and label. Mode 0 emits ab2.N directly. Any other mode builds a layout node and
 * puts AppHelpers.ErrorState inside it with the retry content-description string. The node's
 * background modifier uses the shape and colour read from the composer locals, and fa2.X with
 * 14.0F is applied on top. Both bodies follow the same skip protocol on the changed bits.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class RetryButtonContent implements wv1 {
    public final int mode;
    public final String label;
    public final fv1 onClick;

    public RetryButtonContent(int mode, fv1 onClick, String label) {
        this.mode = mode;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        f56 unit = f56.a;
        switch (mode) {
            case 0: {
                int changed = (Integer) changedObject;
                // The body is skipped only when bit 4 is set and bit 0 is clear. Example: changed
                // 16 goes to composer.R, while 17 or 0 runs the body.
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                cr0 composer = (cr0) composerObject;
                if (composer.O(forceFlag, shouldRun)) {
                    ab2.N(0, composer, onClick, null, label);
                } else {
                    composer.R();
                }
                return unit;
            }
            /* Retry row: filled, clipped background around the retry content. */
            default: {
                int changed = (Integer) changedObject;
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                cr0 composer = (cr0) composerObject;
                if (composer.O(forceFlag, shouldRun)) {
                    ib3 modifier = ib3.a;
                    // The shape and the background colour are read from the composer at this
                    // point, so this row follows whatever LocalShapes and LocalColors provide
                    // around it.
                    lb3 background = y82.A(ib0.L(vb5.d(modifier, 1.0F), ((ShapeSet) composer.j(LocalShapes.LOCAL)).shape),
                            ((PaywallColors) composer.j(LocalColors.LOCAL)).background, t11.h);
                    composer.j(LocalConfig.LOCAL);
                    lb3 padded = fa2.X(background, 14.0F);
                    xu2 measurePolicy = j90.d(p02.o, false);
                    int keyHash = Long.hashCode(composer.T);
                    zw3 locals = composer.l();
                    lb3 materialized = ab2.y0(composer, padded);
                    rr0 nodeFactory = oq0.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    k92.b0(composer, oq0.f, measurePolicy);
                    k92.b0(composer, oq0.e, locals);
                    k92.N(composer, keyHash, oq0.g);
                    k92.Z(composer, oq0.h);
                    k92.b0(composer, oq0.d, materialized);
                    // The content description is resolved from the string resource through a52.O
                    // on each run of the body.
                    AppHelpers.ErrorState(0, composer, onClick, label, a52.O(composer, R.string.meta_weekly_retry_cd));
                    i31.t(composer, true, modifier, 10.0F, composer);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
