/*
 * Coroutine context that forwards fold, get, minusKey and plus unchanged to a wrapped context and
 * also stores a Throwable cause, which none of these operations read.
 */
package unnamed;

public final class ContextWrapper2 implements CoroutineContext {
   public final CoroutineContext delegate;
   public final Throwable cause;

   public ContextWrapper2(CoroutineContext coroutineContext, Throwable th) {
      this.delegate = coroutineContext;
      this.cause = th;
   }

   @Override
   public final Object fold(Object obj, Function2 function2) {
      return this.delegate.fold(obj, function2);
   }

   @Override
   public final ContextElement get(TimeProvider timeProvider) {
      return this.delegate.get(timeProvider);
   }

   @Override
   public final CoroutineContext minusKey(TimeProvider timeProvider) {
      // Like plus, this returns the delegate's own result, so the wrapper and its cause are
      // dropped.
      return this.delegate.minusKey(timeProvider);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext coroutineContext) {
      // The combined context comes straight from the delegate and does not keep the cause.
      return this.delegate.plus(coroutineContext);
   }
}
