/*
 * Adapts a screen's data into a two-argument composable lambda: when invoked with a composer it
 * forwards all thirteen stored values and callbacks to SequenceUtils.content unchanged.
 */
package unnamed;

public final class ScreenContent implements Function2 {
    public final CrewMember crewMember;
    public final QuotaSource quotaSource;
    public final SoulChange soulChange;
    public final String text;
    public final boolean enabled;
    public final boolean checked;
    public final String secondaryText;
    public final Function1 onTextChange;
    public final Function1 onCheckedChange;
    public final Action onConfirm;
    public final Action onDismiss;
    public final Action onBack;
    public final Action onRetry;

    public ScreenContent(CrewMember crewMember, QuotaSource quotaSource, SoulChange soulChange, String str, boolean z, boolean z2, String str2, Function1 function1, Function1 function12, Action action, Action action2, Action action3, Action action4, int i) {
        this.crewMember = crewMember;
        this.quotaSource = quotaSource;
        this.soulChange = soulChange;
        this.text = str;
        this.enabled = z;
        this.checked = z2;
        this.secondaryText = str2;
        this.onTextChange = function1;
        this.onCheckedChange = function12;
        this.onConfirm = action;
        this.onDismiss = action2;
        this.onBack = action3;
        this.onRetry = action4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Changed flags come from the constant 1 rather than the incoming Integer, so content
        // receives the same flags on every call.
        int i = AgentLookup.updateChangedFlags(1);
        // The argument order must match content's parameters exactly, since neighbors share types:
        // two strings, two booleans, two Function1 and four Action callbacks could be swapped
        // without a compile error.
        SequenceUtils.content(this.crewMember, this.quotaSource, this.soulChange, this.text, this.enabled, this.checked, this.secondaryText, this.onTextChange, this.onCheckedChange, this.onConfirm, this.onDismiss, this.onBack, this.onRetry, composer, i);
        return Unit.INSTANCE;
    }
}
