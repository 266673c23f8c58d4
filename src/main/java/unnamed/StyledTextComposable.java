/*
 * Captures the arguments of one styled text call so the UI can run it again later. invoke unboxes
 * the Integer argument and forwards the saved values together with the composer.
 */
package unnamed;

public final class StyledTextComposable implements BinaryCallback {
    public final String title;
    public final float weight;
    public final boolean enabled;
    public final Action action;
    public final int changed;

    public StyledTextComposable(String title, float weight, boolean enabled, Action action, int changed) {
        this.title = title;
        this.weight = weight;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        ((Integer) second).intValue();
        // The saved changed value is ORed with 1 before updateChangedFlags. For example, a saved 6
        // becomes 7, and a saved 7 stays 7.
        ComposerSetters.setStyledText(this.title, this.weight, this.enabled, this.action, composer, AgentLookup.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
