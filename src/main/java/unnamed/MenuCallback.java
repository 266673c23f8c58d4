/*
 * Single-method callback interface that takes the ActionMenu involved.
 */
package unnamed;

public interface MenuCallback {
   void onMenuAction(ActionMenu menu);
}
