/*
 * Launch policy whose shared DEFAULT instance handles dispatch by running a DispatchAction, built
 * from the composition context, on the emit scope's target.
 */
package unnamed;

public final class DefaultLaunchPolicy extends LaunchPolicy {
    public static final DefaultLaunchPolicy DEFAULT = new DefaultLaunchPolicy(0, 0, 3);

    @Override
    public final void dispatch(DispatchContext context, OpWriter writer, EmitScope emitScope, CompositionContext compositionContext, DispatchState dispatchState) {
        emitScope.run(emitScope.target, new DispatchAction(compositionContext, 16, emitScope));
    }

    public DefaultLaunchPolicy(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
