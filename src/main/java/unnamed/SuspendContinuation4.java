/*
 * Continuation that holds the saved state of a suspended scoreAllPhonemes call; the call is
 * re-entered with this object each time it resumes.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl {
  public FlowSource source;
  public SpilledValue spilledValue;
  public Object result;
  public int label;
  public final PronEngine engine;

  public SuspendContinuation4(PronEngine engine, ContinuationImpl completion) {
    super(completion);
    this.engine = engine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks the call as a resumption.
    this.label |= 0x80000000;
    return engine.scoreAllPhonemes(null, 0, null, null, this);
  }
}
