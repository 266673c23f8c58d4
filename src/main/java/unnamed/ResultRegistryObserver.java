package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lifecycle observer for a ResultRegistry key.
 * Reacts to ON_START, ON_STOP and ON_DESTROY events and updates
 * the registry's callbacks for the key accordingly.
 */
public final class ResultRegistryObserver implements vm2 {

    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final m4 contract;

    public ResultRegistryObserver(ResultRegistry registry, String key, ResultCallback callback, m4 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    /**
     * Handles lifecycle events.
     * ON_START: registers the result callback, delivers any pending results.
     * ON_STOP: removes the result callback.
     * ON_DESTROY: unregisters the key from the registry.
     */
    @Override
    public final void g(ym2 lifecycleOwner, LifecycleEvent lifecycleEvent) {
        ResultRegistry registry = this.registry;
        Map keyToObservers = registry.keyToObservers;
        LifecycleEvent start = LifecycleEvent.ON_START;
        String key = this.key;

        if (start == lifecycleEvent) {
            Bundle savedState = registry.savedState;
            LinkedHashMap pendingResults = registry.pendingResults;
            m4 contract = this.contract;
            ResultCallback callback = this.callback;

            // Every start stores a fresh wrapper under the key, replacing any observer already
            // there.
            keyToObservers.put(key, new ObserverWrapper(contract, callback));
            if (pendingResults.containsKey(key)) {
                Object pendingValue = pendingResults.get(key);
                // The pending entry is removed before the callback runs, so it is delivered once
                // even if the callback throws.
                pendingResults.remove(key);
                callback.onActivityResult(pendingValue);
            }
            // A result restored from saved state is parsed through the contract with its request
            // code. One start can deliver both an in-memory result and a restored one.
            PendingResult pendingResult = (PendingResult) ComposeUtils2.getParcelableCompat(savedState, key, PendingResult.class);
            if (pendingResult != null) {
                savedState.remove(key);
                int requestCode = pendingResult.requestCode;
                Object parsedResult = contract.c(pendingResult.data, requestCode);
                callback.onActivityResult(parsedResult);
            }
        } else if (LifecycleEvent.ON_STOP == lifecycleEvent) {
            // Stop only drops the observer, and the key stays registered until destroy.
            keyToObservers.remove(key);
        } else if (LifecycleEvent.ON_DESTROY == lifecycleEvent) {
            registry.unregister(key);
        }
    }
}
