/*
 * Callback contract for an action mode: build and refresh its menu, react to item clicks, and
 * handle its teardown.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);

    boolean onCreateActionMode(ActionModeBase mode, Menu menu);

    boolean onPrepareActionMode(ActionModeBase mode, Menu menu);
}
