package unnamed;

import kotlin.jvm.functions.Function0;

public final class BlockAction extends ActionBase implements Function0 {
   public ContextBlock block;

   @Override
   public final void process(ActionContext context) {
      // The block runs before proceed, so if it throws, proceed is never called.
      this.block.invoke(context);
      context.proceed();
   }
}
