/*
 * Node that publishes its consumed insets under the ConsumedInsetsProvider key. Attaching
 * registers it and computes insets from baseInsets; detaching reverts insets to baseInsets and
 * unregisters it.
 */
package unnamed;

/**
 * Base implementation of a helper node that can provide consumed insets.
 */
public abstract class ConsumedInsetsNode extends BaseState implements InsetsProvider {

    public InsetsValues insets;
    /**
     * Field initializers run before the constructor body, so insets starts out as this same
     * EMPTY_INSETS value.
     */
    public InsetsValues baseInsets = UiDefaults.EMPTY_INSETS;

    public ConsumedInsetsNode() {
        this.insets = baseInsets;
    }

    /**
     * Returns the amount of insets consumed by this node.
     */
    public abstract InsetsValues computeConsumedInsets(InsetsValues insets);

    public void updateConsumedInsets() {
        // Recomputes insets from baseInsets, then calls unregisterProvider with a
        // TextSelectionSync tagged 0, just as onDetach does.
        this.insets = computeConsumedInsets(this.baseInsets);
        AgentLookup.unregisterProvider(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TextSelectionSync(this, 0));
    }

    @Override
    public void onAttach() {
        AgentLookup.registerProvider(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TextSelectionSync(this, 1));
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        this.insets = this.baseInsets;
        AgentLookup.unregisterProvider(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new TextSelectionSync(this, 0));
    }

    @Override
    public final void resetInsets() {
        // Only baseInsets is reset here; insets keeps its old value until updateConsumedInsets
        // runs again.
        this.baseInsets = UiDefaults.EMPTY_INSETS;
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
