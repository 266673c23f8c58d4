/*
 * Reacts to configuration changes, low memory and trim-memory calls alike by locking holder and
 * calling holder.a.c(), ignoring each callback's argument.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class TrimMemoryCallbacks implements ComponentCallbacks2 {
    public final hr4 holder;

    public TrimMemoryCallbacks(hr4 holder) {
        this.holder = holder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        hr4 holder;
        holder = this.holder;

        // Locking holder makes this call exclusive with other code synchronized on the same
        // holder.
        synchronized(holder) {
            holder.a.c();
        }
    }

    @Override
    public void onLowMemory() {
        hr4 holder;
        holder = this.holder;

        synchronized(holder) {
            holder.a.c();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        hr4 holder;
        holder = this.holder;

        synchronized(holder) {
            holder.a.c();
        }
    }
}
