/*
 * Captures every argument of a shadowing-item composable call so the call can be replayed later as
 * a two-argument function. invoke treats its first argument as the Composer, builds a changed mask
 * and re-issues FilterState.shadowingItem with the stored values in their original order, then
 * returns Unit.
 */
package unnamed;

public final class ActionSessionInvoker implements Function2 {
    public final PracticeSourceItem model;
    public final SessionActions actions;
    public final LocalKey scheduler;
    public final boolean enabled;
    public final int retries;
    public final boolean verbose;
    public final String tag;
    public final String label;
    public final boolean dismissible;
    public final DeckShadowingScreen callbacks;

    /**
     * Stores the ten values exactly as given. invoke passes them back in this same order, so
     * reordering the fields or the call arguments breaks the replayed call.
     */
    public ActionSessionInvoker(PracticeSourceItem practiceSourceItem, SessionActions sessionActions, LocalKey localKey, boolean enabled, int retries, boolean verbose, String tag, String label, boolean dismissible, DeckShadowingScreen deckShadowingScreen, int flags) {
        this.model = practiceSourceItem;
        this.actions = sessionActions;
        this.scheduler = localKey;
        this.enabled = enabled;
        this.retries = retries;
        this.verbose = verbose;
        this.tag = tag;
        this.label = label;
        this.dismissible = dismissible;
        this.callbacks = deckShadowingScreen;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The mask comes from AgentLookup.updateChangedFlags(1) rather than from the second invoke
        // argument, which is not read.
        int changed = AgentLookup.updateChangedFlags(1);
        FilterState.shadowingItem(this.model, this.actions, this.scheduler, this.enabled, this.retries, this.verbose, this.tag, this.label, this.dismissible, this.callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
