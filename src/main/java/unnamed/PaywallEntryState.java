package unnamed;

/** What the paywall shows: the plan chooser ({@link ChoosingState}) while it is open. */
public interface PaywallEntryState {
}
