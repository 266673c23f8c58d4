/*
 * Two callbacks in one class, chosen by kind, that share the initialized flag in InitState. Kind 0
 * sets the flag once it is already set or the observed holder is dirty. Any other kind clears the
 * flag when the edited text is non-empty.
 */
package unnamed;

public final class TextInputStateCallback implements Function1 {
    public final int kind;
    public final InitState state;

    public TextInputStateCallback(InitState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean initialized;
        int kind = this.kind;
        InitState state = this.state;
        switch (kind) {
            case 0:
                ObserverSource m = (ObserverSource) p0;

                // Once true, the flag stays true through kind 0 calls; only the other branch
                // resets it.
                if (state.initialized || ((CachedValueHolder) m).dirty) {
                    initialized = true;
                } else {
                    initialized = false;
                }

                state.initialized = initialized;

                // Returns true while the state is still uninitialized, meaning neither it nor the
                // holder has been marked.
                return Boolean.valueOf(!initialized);
            default:
                TextEditState updated = (TextEditState) p0;
                // Empty text leaves the flag unchanged.
                if (updated.field.value.annotated.text.length() > 0) {
                    state.initialized = false;
                }
                return Unit.INSTANCE;
        }
    }
}
