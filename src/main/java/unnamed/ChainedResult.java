/*
 * Holds three chain parts in public fields; transform ignores both arguments and returns the
 * object itself unchanged.
 */
package unnamed;

public final class ChainedResult extends BaseState implements StateTransition {
    public ParamsFactory first;
    public ParamsFactory second;
    public ChainLink third;

    @Override
    public final Object transform(DensityScope duration, Object argument) {
        return this;
    }
}
