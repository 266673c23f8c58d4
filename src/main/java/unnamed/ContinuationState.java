package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ContinuationState extends ContinuationImpl {
   public Function1 block;
   public CoroutineScope2 scope;
   public int resumeFlags;
   public Object result;

   public ContinuationState(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.resumeFlags |= Integer.MIN_VALUE;
      // Re-enters forEachPlayable with placeholder arguments. block and scope keep its locals.
      return PlaybackUtils.forEachPlayable(null, 0L, null, this);
   }
}
