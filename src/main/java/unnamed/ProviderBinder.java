/*
 * Binds a provider component for a context, possibly throwing SetupException, and lists providers.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ProviderBinder {
    void bindProvider(Context context, ComponentName componentName) throws SetupException;

    List getProviders();
}
