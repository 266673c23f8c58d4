package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentRenderer implements Function2 {
    public final SettingsState scope;
    public final Function1 onValueChange;
    public final Function0 content;
    public final float elevation;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final SessionParams shape;
    public final LocalKey colors;

    /**
     * The trailing int is accepted but never stored.
     */
    public DialogContentRenderer(SettingsState scope, Function1 onValueChange, Function0 content, float elevation, Function1 onDismiss, Function1 onConfirm, SessionParams shape, LocalKey colors, int i) {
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
        return Unit.INSTANCE;
    }
}
