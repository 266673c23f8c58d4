/*
 * Composable callback that forwards its eight captured values, together with the composer passed
 * as its first argument, to MeetingResultUi.showCorrections. The constructor's final int is not
 * stored.
 */
package unnamed;

public final class DialogContentRenderer implements vv1 {
    public final SettingsState scope;
    public final hv1 onValueChange;
    public final Action content;
    public final float elevation;
    public final hv1 onDismiss;
    public final hv1 onConfirm;
    public final SessionParams shape;
    public final LocalKey colors;

    public DialogContentRenderer(SettingsState scope, hv1 onValueChange, Action content, float elevation, hv1 onDismiss, hv1 onConfirm, SessionParams shape, LocalKey colors, int i) {
        this.scope = scope;
        this.onValueChange = onValueChange;
        this.content = content;
        this.elevation = elevation;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        uq0 composer = (uq0) obj;
        ((Integer) changed).getClass();
        MeetingResultUi.showCorrections(this.scope, this.onValueChange, this.content, this.elevation, this.onDismiss, this.onConfirm, this.shape, this.colors, composer, AgentLookup.U(12582913));
        // Returns f56.a after showCorrections finishes.
        return f56.a;
    }
}
