/*
 * Saves the block, scope and result of PlaybackUtils.forEachPlayable across suspension; each
 * resume sets the resumption bit and re-enters that function with this continuation.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl2 {
   public Function1 block;
   public CoroutineScope2 scope;
   public int resumeFlags;
   public Object result;

   public ContinuationState(Continuation2 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.resumeFlags |= Integer.MIN_VALUE;
      return PlaybackUtils.forEachPlayable(null, 0L, null, this);
   }
}
