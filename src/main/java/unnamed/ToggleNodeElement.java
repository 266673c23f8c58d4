/*
 * Describes a selectable n05 node by four values: selected, enabled, source and callback. getNode
 * builds a new node from them. setNode copies them onto an existing node and invalidates it only
 * when the selected flag changes. equals and hashCode cover the same four fields, so two elements
 * built from the same inputs compare equal.
 */
package unnamed;

final class ToggleNodeElement extends NodeBinder {
   public final boolean selected;
   public final boolean enabled;

   public final et4 source;

   public final Action callback;

   public ToggleNodeElement(boolean selected, boolean enabled, et4 source, Action callback) {
      super();
      this.selected = selected;
      this.enabled = enabled;
      this.source = source;
      this.callback = callback;
   }

   @Override
   public BaseState getNode() {
      // The null and true arguments here are the same constants that setNode passes to update. The
      // selected flag is set separately, after construction.
      n05 node = new n05(null, null, true, this.enabled, null, this.source, this.callback);
      node.selected = this.selected;
      return node;
   }

   @Override
   public void setNode(BaseState state) {
      n05 node = (n05) state;
      boolean current = node.selected;
      boolean selected = this.selected;
      // Invalidation happens only when selected actually changes, so an update with the same
      // selection does not trigger it; the other fields go through update every time.
      if (current != selected) {
         node.selected = selected;
         NodeInvalidator.invalidate(node);

      }

      Action callback = this.callback;
      node.update(null, null, true, this.enabled, null, this.source, callback);
   }

   @Override
   public int hashCode() {
      int selectedHash = Boolean.hashCode(this.selected);
      // 29791 is 31 cubed, the multiplier applied to the selected hash before the further combine
      // steps with 31.
      int hash = HashUtils2.combine(selectedHash * 29791, 31, true);
      hash = HashUtils2.combine(hash, 31, this.enabled);
      hash = HashUtils.combine(this.source.id, hash, 31);
      return hash + this.callback.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            if (ToggleNodeElement.class == otherClass) {
               ToggleNodeElement element = (ToggleNodeElement) other;
               // The callback is compared by identity while source uses equals, so a different
               // callback instance makes two elements unequal even if it behaves the same.
               if (this.selected == element.selected && this.enabled == element.enabled && this.source.equals(element.source) && this.callback == element.callback) {
                  return true;
               }

               return false;
            }
         }

         return false;
      }
   }
}
