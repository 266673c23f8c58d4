/*
 * Reacts to a lifecycle event in one of two ways chosen by kind. Kind 0 ignores the event and
 * dispatches on the owner's fragment store callbacks, while any other kind passes owner and event
 * to LifecycleOwner.dispatchEvent.
 */
package unnamed;

public final class FragmentLifecycleCallback implements LifecycleCallback {

    public final int kind;
    public final LifecycleOwner owner;

    public FragmentLifecycleCallback(LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(LifecycleOwner event) {
        int kind = this.kind;
        LifecycleOwner owner = this.owner;
        switch (kind) {
            case 0: {
                // Kind 0 requires the owner to be a FragmentActivityHost, or the cast throws.
                FragmentActivityHost host = (FragmentActivityHost) owner;
                FragmentStore fragments = host.mFragments.host;
                fragments.callbacks.dispatch(fragments, fragments, null);
                break;
            }
            default: {
                LifecycleOwner.dispatchEvent(owner, event);
                break;
            }
        }
    }
}
