/*
 * Recompose lambda that calls one of two line composables for the same content, chosen by `kind`.
 */
package unnamed;

public final class StateLambda implements Function2 {
   public final int kind;
   public final ShadowLine content;
   public final int changed;

   public StateLambda(ShadowLine content, int changed, int kind) {

      this.kind = kind;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            // ORing in bit 1 before `updateChangedFlags` forces that flag on the stored changed
            // value. The composer's own `changed` argument is not used.
            LineComposables.primaryContent(this.content, (Composer) composer, AgentLookup.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            LineComposables.secondaryContent(this.content, (Composer) composer, AgentLookup.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
