/*
 * Draws content inside a layout node whose layer is driven by a value animated from a transition.
 * The value is 1.0 when the transition's state equals the fixed target and 0.0 otherwise. The body
 * reads the initial state and the target state, maps each to 1.0 or 0.0, and animates between them
 * with t06.c, using a spec that specFactory builds from the segment holder. The animated state
 * feeds a remembered layer block that is applied to the node, and contentLambda then runs inside
 * that node with target. Holders tied to the transition are cached in composer slots and rebuilt
 * when composer.f reports a new transition.
 */
package unnamed;

public final class AnimatedCheckState extends wg2 implements vv1 {
    public final Object target;
    public final cp0 contentLambda;
    public final o06 transition;
    public final em1 content;

    public AnimatedCheckState(o06 transition, em1 content, Object target, cp0 contentLambda) {
        super(2);
        this.transition = transition;
        this.content = content;
        this.target = target;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = ((Number) changedObject).intValue();
        Integer zero = 0;
        // The body runs unless the low two bits of changed equal 2, and bit 0 is passed on as the
        // force flag; when composer.O declines, composer.R skips the whole group.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        cr0 composer = (cr0) composerObject;
        if (composer.O(forceFlag, shouldRun)) {
            bs specFactory = new bs(1, this.content);
            y26 converter = y82.t;
            o06 transition = this.transition;
            boolean seeking = transition.g();
            i61 currentStateHolder = transition.a;
            s66 empty = sq0.a;
            Object initialState;
            // When not seeking, the initial state is remembered per transition and read only once.
            // While seeking it is read again on every pass, without caching.
            if (!seeking) {
                composer.X(1666573488);
                boolean transitionChanged = composer.f(transition);
                initialState = composer.L();
                // The state is recomputed when the transition instance changed or when the slot
                // still holds the sq0.a sentinel, as on the first composition.
                if (transitionChanged || initialState == empty) {
                    // Read the current state without recording it in the active snapshot
                    ge5 snapshot = t92.I();
                    hv1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    ge5 previous = t92.P(snapshot);
                    try {
                        initialState = currentStateHolder.e();
                    } finally {
                        // Runs in finally, so the previous snapshot and read observer are restored
                        // even if reading the state throws.
                        t92.U(snapshot, previous, readObserver);
                    }
                    composer.g0(initialState);
                }
                composer.p(false);
            } else {
                composer.X(1666827533);
                composer.p(false);
                initialState = currentStateHolder.e();
            }
            composer.X(1378811975);
            Object target = this.target;
            // Example: if the initial state equals target, the start value is 1.0; for any other
            // state it is 0.0.
            boolean initialMatches = bb2.B0(initialState, target);
            float initialAlpha = initialMatches ? 1.0F : 0.0F;
            composer.p(false);
            Float initialValue = initialAlpha;
            boolean targetChanged = composer.f(transition);
            Object targetStateHolder = composer.L();
            if (targetChanged || targetStateHolder == empty) {
                targetStateHolder = a52.x(new q01(transition, 0));
                composer.g0(targetStateHolder);
            }
            Object targetState = ((yh5) targetStateHolder).getValue();
            composer.X(1378811975);
            float targetAlpha = bb2.B0(targetState, target) ? 1.0F : 0.0F;
            composer.p(false);
            Float targetValue = targetAlpha;
            boolean segmentChanged = composer.f(transition);
            Object segmentHolder = composer.L();
            if (segmentChanged || segmentHolder == empty) {
                segmentHolder = a52.x(new q01(transition, 1));
                composer.g0(segmentHolder);
            }
            // The animation spec comes from specFactory applied to the segment holder's current
            // value, so each segment can get its own spec.
            j06 alphaState = t06.c(transition, initialValue, targetValue,
                    (em1) specFactory.invoke(((yh5) segmentHolder).getValue(), composer, zero), converter, composer, 0);
            boolean alphaChanged = composer.f(alphaState);
            Object layerBlock = composer.L();
            // The layer block is keyed on alphaState, so one instance is reused for as long as the
            // same animated state object is returned.
            if (alphaChanged || layerBlock == empty) {
                layerBlock = new fh(11, alphaState);
                composer.g0(layerBlock);
            }
            hv1 layer = (hv1) layerBlock;
            lb3 modifier = b36.E(ib3.a, layer);
            xu2 measurePolicy = j90.d(p02.o, false);
            int keyHash = Long.hashCode(composer.T);
            zw3 locals = composer.l();
            lb3 materialized = ab2.y0(composer, modifier);
            rr0 nodeFactory = oq0.b;
            composer.a0();
            // When composer.S is true a new node is created through nodeFactory; otherwise the
            // existing node is reused. The b0, N and Z calls that follow write the policy, locals
            // and modifier onto it.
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
            // The content is emitted inside the node and receives target, not the current
            // transition state; composer.p(true) then closes the node.
            contentLambda.invoke(target, composer, zero);
            composer.p(true);
        } else {
            composer.R();
        }
        return f56.a;
    }
}
