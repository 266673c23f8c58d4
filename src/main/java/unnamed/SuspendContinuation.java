/*
 * Keeps the result of FlowCollectorScope.collectResult across suspension and re-enters it with
 * itself on each resume.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl2 {
   public final FlowCollectorScope scope;
   public Object result;
   public int resumeFlags;

   public SuspendContinuation(FlowCollectorScope flowCollectorScope, ContinuationImpl2 continuation) {
      super(continuation);
      this.scope = flowCollectorScope;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.resumeFlags |= Integer.MIN_VALUE;
      Object outcome = this.scope.collectResult(null, 0, 0L, this);
      // The suspension marker is passed on as is; any finished value is wrapped in ValueResult.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ValueResult(outcome);
   }
}
