/*
 * Sends both request execution and descriptor lookup to one of two auth flows chosen by kind: 0
 * means RetryableAuthFlow and any other value means AuthFlow.
 */
package unnamed;

public final class SwitchingDelegate implements RequestRunner, StateProvider {
   public final int kind;
   public final Object delegate;

   public SwitchingDelegate(int kind, Object delegate) {
      super();
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object perform(String key, hv1 block, yu0 continuation) {
      int kind = this.kind;
      Object delegate = this.delegate;
      // The delegate's type must match the kind, or the cast throws ClassCastException.
      switch(kind) {
      case 0:
         return ((RetryableAuthFlow)delegate).perform(key, block, continuation);
      default:
         return ((AuthFlow)delegate).perform(key, block, continuation);
      }
   }

   @Override
   public final cv4 getDescriptor() {
      int kind = this.kind;
      Object delegate = this.delegate;
      switch(kind) {
      case 0:
         return ((RetryableAuthFlow)delegate).descriptor;
      default:
         return ((AuthFlow)delegate).descriptor;
      }
   }
}
