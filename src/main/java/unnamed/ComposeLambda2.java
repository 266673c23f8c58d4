/*
 * Wraps one of three composable calls as a two-argument lambda, with kind chosen by the
 * constructor used. Each constructor stores its arguments in shared Object fields, and invoke
 * casts them back for that kind. Kinds 0 and 1 forward straight to CollectionsUtils.a or
 * ChatComposables.F with changed flags from AgentLookup.U(1). Kind 2 first checks the incoming
 * changed bits, then emits the animated paywall content or skips it.
 */
package unnamed;

public final class ComposeLambda2 implements vv1 {
    public final int kind;
    public final String label;
    public final String tag;
    /**
     * The Object fields let one class carry each kind's differently typed arguments; each is read
     * back only through the matching cast in invoke.
     */
    public final Object first;
    public final hv1 callback;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ComposeLambda2(String label, String tag, Action first, hv1 callback, hv1 third, Action second, Action fourth, hv1 fifth, lb3 sixth, int i) {
        this.kind = 0;
        this.label = label;
        this.tag = tag;
        this.first = first;
        this.callback = callback;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 1 keeps the chat view model in fifth and a vv1 in fourth; invoke reads them back from
     * those same slots.
     */
    public ComposeLambda2(String label, String tag, Action first, vv1 fourth, hv1 callback, Action second, hv1 third, lb3 sixth, ChatViewModel fifth, int i) {
        this.kind = 1;
        this.label = label;
        this.tag = tag;
        this.first = first;
        this.fourth = fourth;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.fifth = fifth;
    }

    /**
     * Kind 2 takes no trailing int and fills the fields with the animation scope, text spec and
     * paywall pieces.
     */
    public ComposeLambda2(AnimatedScope first, TextStyle3 second, PaywallColors fourth, String label, hv1 callback, PaywallState third, PaywallTypography fifth, ExpandState sixth, String tag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.label = label;
        this.callback = callback;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        f56 unit = f56.a;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object thirdValue = this.third;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // The casts in each case must mirror the constructor that set kind; any other pairing
        // throws ClassCastException.
        switch (i) {
            case 0:
                Action onFirst = (Action) firstValue;
                hv1 onThird = (hv1) thirdValue;
                Action onSecond = (Action) secondValue;
                Action onFourth = (Action) fourthValue;
                hv1 onFifth = (hv1) fifthValue;
                lb3 modifier = (lb3) sixthValue;
                uq0 composer = (uq0) composerArg;
                int intValue = (Integer) changedArg;
                // The callee's changed flags come from AgentLookup.U(1), not from changedArg,
                // which is cast but not forwarded.
                int i2 = AgentLookup.U(1);
                CollectionsUtils.a(this.label, this.tag, onFirst, this.callback, onThird, onSecond, onFourth, onFifth, modifier, composer, i2);
                break;
            case 1:
                Action onFirst2 = (Action) firstValue;
                vv1 onFourth2 = (vv1) fourthValue;
                Action onSecond2 = (Action) secondValue;
                hv1 onThird2 = (hv1) thirdValue;
                lb3 modifier2 = (lb3) sixthValue;
                ChatViewModel viewModel = (ChatViewModel) fifthValue;
                uq0 composer2 = (uq0) composerArg;
                int intValue2 = (Integer) changedArg;
                int i3 = AgentLookup.U(1);
                ChatComposables.F(this.label, this.tag, onFirst2, onFourth2, this.callback, onSecond2, onThird2, modifier2, viewModel, composer2, i3);
                break;
            default:
                AnimatedScope visibleScope = (AnimatedScope) firstValue;
                TextStyle3 spec = (TextStyle3) secondValue;
                PaywallColors colors = (PaywallColors) fourthValue;
                PaywallState paywallState = (PaywallState) thirdValue;
                PaywallTypography typography = (PaywallTypography) fifthValue;
                ExpandState expandState = (ExpandState) sixthValue;
                uq0 composer3 = (uq0) composerArg;
                int intValue3 = (Integer) changedArg;
                // shouldCompose is false only when the low two bits are 2. For example 6 & 3 = 2
                // gives false, while 7 & 3 = 3 gives true. When O returns false, R is called
                // instead of emitting the content.
                boolean shouldCompose = (intValue3 & 3) != 2;
                int forceBit = intValue3 & 1;
                cr0 composerImpl = (cr0) composer3;
                if (composerImpl.O(forceBit, shouldCompose)) {
                    bi1 enterTransition = AnimationSpecs2.floatSpecFrom(spec, 2);
                    TextStyle3 adjustedSpec = pk6.p0(spec.a, 2, spec.c);
                    // ComposerEmpty.a marks an empty slot, so the vd2 is built once, stored with
                    // g0, and reused by later recompositions.
                    Object v = composerImpl.L();
                    if (v == ComposerEmpty.a) {
                        v = new vd2(29);
                        composerImpl.g0(v);
                    }
                    // The derived-state lambda captures the colors, label, callback, paywall
                    // state, typography, expand state and tag, so the content reads the values
                    // given at construction.
                    mm6.g(visibleScope, null, enterTransition.a(AnimationSpecs2.animateWithKeyframes(adjustedSpec, (hv1) v)), null, null, ComposeUtils.rememberDerivedState(-211894269, new ky2(colors, this.label, this.callback, paywallState, typography, expandState, this.tag), composerImpl), composerImpl, 196608);
                    break;
                } else {
                    composerImpl.R();
                    break;
                }
        }
        // Every branch ends here and returns the shared unit value f56.a.
        return unit;
    }
}
