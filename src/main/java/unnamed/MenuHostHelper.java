/*
 * Keeps an ordered list of menu providers and offers each selected item to them in turn. On
 * removal it detaches the provider's lifecycle observer, then asks the host to redraw the menu.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final Runnable invalidateMenu;
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    public final HashMap providerCleanups = new HashMap();

    public MenuHostHelper(Runnable invalidateMenu) {
        this.invalidateMenu = invalidateMenu;
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Iterates a copy-on-write snapshot, so providers removed meanwhile are still visited.
        // Each entry must be a MenuProviderAdapter, and the first one that handles the item ends
        // the search.
        Iterator it = this.menuProviders.iterator();
        while (it.hasNext()) {
            if (((MenuProviderAdapter) ((MenuProvider) it.next())).delegate.dispatchMenuItem(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public final void removeMenuProvider(MenuProvider menuProvider) {
        this.menuProviders.remove(menuProvider);
        ProviderCleanup providerCleanup = (ProviderCleanup) this.providerCleanups.remove(menuProvider);
        if (providerCleanup != null) {
            providerCleanup.lifecycle.removeObserver(providerCleanup.observer);
            providerCleanup.observer = null;
        }
        this.invalidateMenu.run();
    }
}
