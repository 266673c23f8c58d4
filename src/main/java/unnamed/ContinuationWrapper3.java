/*
 * Continuation for a suspending compute call. Resuming stores the result, sets the sign bit of
 * label and re-enters computer.compute with this continuation.
 */
package unnamed;

public final class ContinuationWrapper3 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final PositionalDistributionComputer computer;

    public ContinuationWrapper3(PositionalDistributionComputer positionalDistributionComputer, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.computer = positionalDistributionComputer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.computer.compute(this);
        // A finished outcome is wrapped in ResultWrapper; the suspended marker is returned as is.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
