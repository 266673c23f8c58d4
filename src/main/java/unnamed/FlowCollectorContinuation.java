package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
   public final FlowTransformDispatcher dispatcher;
   public Object result;
   public int resumeFlags;

   public FlowCollectorContinuation(FlowTransformDispatcher flowTransformDispatcher, Continuation continuation) {
      super(continuation);
      this.dispatcher = flowTransformDispatcher;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      int i = this.resumeFlags;
      // Sets the sign bit to mark resumption before emit is re-entered with this continuation.
      int i2 = i | Integer.MIN_VALUE;
      this.resumeFlags = i2;
      return this.dispatcher.emit(null, this);
   }
}
