/*
 * Holds two independent hq3 instances, each created fresh by the constructor.
 */
package unnamed;

public final class StateHolderPair extends ComposeUiHelpers {
    public final hq3 primary;
    public final hq3 secondary;

    public StateHolderPair() {
        this.primary = new hq3();
        this.secondary = new hq3();
    }
}
