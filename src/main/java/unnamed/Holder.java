/*
 * Stores an ActionModeListener as the source of a ScoreMapping and declares no methods of its own.
 */
package unnamed;

public final class Holder implements ScoreMapping {
   public final ActionModeListener source;

   public Holder(ActionModeListener actionModeListener) {
      super();
      this.source = actionModeListener;
   }
}
