/*
 * Keeps AnimatedLayoutNode.animate's saved state (source, animation state, progress and latest
 * result) between suspensions, and re-enters animate with itself on each resume.
 */
package unnamed;

public final class AnimationContinuation extends ContinuationImpl2 {
   public SampleSource source;
   public AnimationState state;
   public final AnimatedLayoutNode layoutNode;
   public float progress;
   public Object result;
   public int resumeFlags;

   public AnimationContinuation(AnimatedLayoutNode animatedLayoutNode, ContinuationImpl2 continuation) {
      super(continuation);
      this.layoutNode = animatedLayoutNode;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit marks the re-entry as a resumption rather than a fresh call.
      this.resumeFlags |= Integer.MIN_VALUE;
      return AnimatedLayoutNode.animate(this.layoutNode, null, null, 0.0F, 0.0F, this);
   }
}
