/*
 * Holds shared defaults built once at class load: a shared flow, a no-op dispatcher and a spring
 * config.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final ParamsFactory sharedFlow = Scaffold.createSharedFlow$default(0, 7, null);
    public static final FunctionDispatcher noopSpec = new FunctionDispatcher(0);
    public static final SpringConfig defaultSpring;

    static {
        SpringParams params = new SpringParams();
        // Both clamps leave these literals as they are: threshold ends at 0.1, and coefficient at
        // 1.0 times -4.2, which is -4.2.
        params.threshold = Math.max(1e-07F, Math.abs(0.1F));
        params.coefficient = Math.max(0.0001F, 1.0F) * -4.2F;
        defaultSpring = new SpringConfig(params);
    }
}
