/*
 * Keeps the latest result for FlowTransformDispatcher.emit across suspension and re-enters emit
 * with itself on each resume.
 */
package unnamed;

public final class FlowCollectorContinuation extends ContinuationImpl2 {
   public final FlowTransformDispatcher dispatcher;
   public Object result;
   public int resumeFlags;

   public FlowCollectorContinuation(FlowTransformDispatcher flowTransformDispatcher, Continuation2 continuation) {
      super(continuation);
      this.dispatcher = flowTransformDispatcher;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      int i = this.resumeFlags;
      // The sign bit flags the re-entry as a resumption.
      int i2 = i | Integer.MIN_VALUE;
      this.resumeFlags = i2;
      return this.dispatcher.emit(null, this);
   }
}
