/*
 * Function2 that stores the three flags and two Function0 actions of a
 * ComposeUtils2.ScheduleFooter call, and repeats that call with the Composer it receives.
 */
package unnamed;

public final class RadioGroupInvoker implements Function2 {

    public final boolean enabled;
    public final boolean checked;
    public final boolean readOnly;

    public final Function0 leadingContent;

    public final Function0 trailingContent;
    public final int changed;

    public RadioGroupInvoker(boolean z, boolean z2, boolean z3, Function0 action, Function0 action2, int i) {
        this.enabled = z;
        this.checked = z2;
        this.readOnly = z3;
        this.leadingContent = action;
        this.trailingContent = action2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the stored changed value, and the result goes through
        // updateChangedFlags; the Integer second argument is read and discarded.
        ComposeUtils2.ScheduleFooter(this.enabled, this.checked, this.readOnly,
                this.leadingContent, this.trailingContent, composer, AgentLookup.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
