/*
 * Bundles a lifecycle observer, a view model and a callback so that one dispose call removes the
 * observer from the owner's lifecycle, stops the view model's sync and then runs the callback,
 * always in that order.
 */
package unnamed;

public final class LifecycleDisposable implements Disposable {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleObserver observer;
    public final CoworkerDmViewModel resources;
    public final Action onDispose;

    public LifecycleDisposable(LifecycleOwner lifecycleOwner, LifecycleObserver observer, CoworkerDmViewModel resources, Action onDispose) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.resources = resources;
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
        this.resources.stopSync();
        this.onDispose.invoke();
    }
}
