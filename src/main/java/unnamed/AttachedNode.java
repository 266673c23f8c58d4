/*
 * Node that keeps its registration in `registry.owner` in step with its attach state: it
 * re-registers on attach and deregisters on detach.
 */
package unnamed;

public final class AttachedNode extends BaseState {
   public NodeRegistry registry;

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }

   @Override
   public final void onAttach() {
      NodeRegistry current = this.registry;
      if (current != null) {
         current.owner.remove(this);
      }

      if (current != null) {
         current.owner.add(this);
      }

      this.registry = current;
   }

   @Override
   public final void onDetach() {
      NodeRegistry current = this.registry;
      if (current != null) {
         current.owner.remove(this);
      }

   }
}
