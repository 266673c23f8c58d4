/*
 * Runs a one-argument block under a restricted suspend continuation. The label field steps it
 * through two calls: the first invokes the block with this continuation, and the second returns
 * the resumed value.
 */
package unnamed;

import io.ktor.utils.io.ByteWriteChannelOperationsKt$NO_CALLBACK$1;

public final class CallbackContinuation extends RestrictedSuspendContinuation {
   public final Function1 block;
   public int label;

   public CallbackContinuation(ByteWriteChannelOperationsKt$NO_CALLBACK$1 sCS, Function1 function1) {
      super(sCS);
      this.block = function1;
      sCS.getClass();
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      switch (this.label) {
         case 0:
            this.label = 1;
            ComposeWorkUtils.throwIfFailed(obj);
            Function1 function1 = this.block;
            ListFactory.checkFunctionArity(1, function1);
            return function1.invoke(this);
         case 1:
            this.label = 2;
            ComposeWorkUtils.throwIfFailed(obj);
            return obj;
         default:
            // A third resume is rejected, because the coroutine has already produced its value.
            CoroutineErrors.illegalState("This coroutine had already completed");
            return null;
      }
   }
}
