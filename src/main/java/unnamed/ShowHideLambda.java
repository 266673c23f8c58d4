/*
 * Lambda that, for kind 0, keeps the owner's ripple delegate in step with the current ripple
 * config. Any other kind reads that config and returns `SetUtils.DEFAULT`.
 */
package unnamed;

public final class ShowHideLambda implements Action {
    public final Owner owner;
    public final int kind;

    public ShowHideLambda(Owner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int id = this.kind;
        Owner owner = this.owner;
        if (id == 0) {
            RippleConfig item = (RippleConfig) KotlinHelpers.currentValueOf(owner, RippleLocals.CONFIG);
            PreferenceStore store = owner.rippleNode;

            // No config removes any delegated ripple node and clears the reference. A config with
            // no node creates and delegates one. A config with an existing node leaves that node
            // unchanged.
            if (item == null) {
                if (store != null) {
                    owner.undelegate(store);
                }
                owner.rippleNode = null;
            } else if (store == null) {
                OwnerCallback dismiss = new OwnerCallback(0, owner);
                // The new node gets a kind-1 lambda of this class and an `OwnerCallback`. It is
                // built from the owner's interaction source, bounded flag and radius.
                ShowHideLambda onShow = new ShowHideLambda(owner, 1);
                InteractionSourceRef anchor = owner.interactionSource;
                boolean animated = owner.bounded;
                float y = owner.radius;
                ParamsFactory style = RippleDefaults.DEFAULT_STYLE;
                PreferenceStore created = new PreferenceStore(anchor, animated, y, dismiss, onShow);
                owner.delegate(created);
                owner.rippleNode = created;
            }
            return Unit.INSTANCE;
        } else {
            RippleConfig item = (RippleConfig) KotlinHelpers.currentValueOf(owner, RippleLocals.CONFIG);
            // The config is read but not used; this branch always returns the default.
            return SetUtils.DEFAULT;
        }
    }

}
