/*
 * Runs the held block with the given context, then calls the context's proceed step.
 */
package unnamed;

public final class BlockAction extends ActionBase implements Action {
   public ContextBlock block;

   @Override
   public final void process(ActionContext context) {
      this.block.invoke(context);
      context.proceed();
   }
}
