package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimationContinuation extends ContinuationImpl {
   public SampleSource source;
   public AnimationState state;
   public final AnimatedLayoutNode layoutNode;
   public float progress;
   public Object result;
   public int resumeFlags;

   public AnimationContinuation(AnimatedLayoutNode animatedLayoutNode, ContinuationImpl continuation) {
      super(continuation);
      this.layoutNode = animatedLayoutNode;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.resumeFlags |= Integer.MIN_VALUE;
      // Re-enters animate with placeholder arguments. source, state and progress hold its locals
      // across suspension.
      return AnimatedLayoutNode.animate(this.layoutNode, null, null, 0.0F, 0.0F, this);
   }
}
