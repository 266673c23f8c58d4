/*
 * Two-argument callback whose kind picks its job: kind 0 delegates the retry decision to
 * HttpRequestRetryConfig.f, passing the stored flag and action with the delay context and attempt
 * number. Kind 1 renders the stored flag and action through ReflectionUtil.render within the given
 * compose context.
 */
package unnamed;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;

public final class RetryDelayAction implements Action2 {
   public final int kind;
   public final boolean flag;
   public final Action2 action;

   public RetryDelayAction(boolean flag, Action2 action) {
      this.kind = 0;
      this.flag = flag;
      this.action = action;
   }

   /**
    * The third argument only selects kind 1 and is not stored.
    */
   public RetryDelayAction(boolean flag, Action2 action, int unused) {
      this.kind = 1;
      this.flag = flag;
      this.action = action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0:
            return HttpRequestRetryConfig.f(
               (boolean)this.flag,
               (Action2)this.action,
               (HttpRetryDelayContext)p1,
               (Integer)p2
            );
         default:
            ComposeContext $composer = (ComposeContext)p1;
            ((Integer)p2).intValue();
            int $changed$iv = AgentLookup.updateChangedFlags(1);
            ReflectionUtil.render(this.flag, this.action, $composer, $changed$iv);
            return UnitValue.INSTANCE;
      }
   }
}
