/*
 * One callback class whose kind field picks which composable to render. Each case takes the
 * composer from the first argument and casts the second to Integer, only to check its type. It
 * then calls the chosen composable with the stored action and a changed-flags value built by
 * AgentLookup.updateChangedFlags. The result is always the unit value, so callers use it only for
 * the side effect of recomposition.
 */
package unnamed;

public final class ComposeBlockInvoker implements TwoArgFunction {
    /**
     * Selects the switch branch in invoke. Values 0 to 9 each have their own case, and any other
     * value falls to the ActionLink branch.
     */
    public final int kind;

    public final Action action;
    /**
     * For most kinds these are the changed bits OR'd with 1 before being passed on. Kinds 1 and 2
     * instead pass them as the leading int argument.
     */
    public final int flags;

    public ComposeBlockInvoker(int i, int i2, Action action) {
        this.kind = i2;
        this.action = action;
        this.flags = i;
    }

    /**
     * This shorter form always yields kind 8, which renders ActionSheet.
     */
    public ComposeBlockInvoker(int i, Action action) {
        this.kind = 8;
        this.action = action;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The composer must be the first argument. Swapping the two arguments fails with a
                // ClassCastException on either cast.
                SetUtils.ActionButton(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // For kinds 1 and 2 the stored value is passed through unchanged as the first
                // argument, and the changed flags are fixed at updateChangedFlags(1).
                SetUtils.IndexedActionButton(this.flags, this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                Components.IndexedActionItem(this.flags, this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                Equality.ActionIcon(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                ScreenComposables.ActionCard(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                WidgetComposables.ActionBanner(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                ComposeUiHelpers.ActionHeader(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                ScreenComposables.ActionChip(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 8:
                ((Integer) obj2).getClass();
                AnimationHelpers.ActionSheet(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            case 9:
                ((Integer) obj2).intValue();
                CollectionsUtils.ActionRow(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Equality.ActionLink(this.action, (ComposerHandle) obj, AgentLookup.updateChangedFlags(this.flags | 1));
                return UnitValue.INSTANCE;
        }
    }

    public ComposeBlockInvoker(int i, Action action, int i1, int i2) {
        this.kind = i2;
        this.flags = i;
        this.action = action;
    }
}
