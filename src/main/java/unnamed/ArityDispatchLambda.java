/*
 * Turns a stored variant number into one of ten render calls, each given the stored modifier, the
 * composer taken from the first argument and the value a52.U(1), and then returns f56.a.
 */
package unnamed;

public final class ArityDispatchLambda implements vv1 {
    public final int variant;
    public final lb3 modifier;

    public ArityDispatchLambda(int arity, int variant, lb3 modifier) {
        this.variant = variant;
        this.modifier = modifier;
    }

    /**
     * The second argument is only checked through its cast to Integer, which throws on null or a
     * non-Integer; it has no effect on which renderer runs or on the flags passed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        f56 unit = f56.a;
        lb3 modifier = this.modifier;
        uq0 composer = (uq0) composerArg;
        ((Integer) changedArg).getClass();
        // Values 0 to 8 each pick their own renderer, and any other value, negative or above 8,
        // falls to the default and draws CenteredProgress; for example, variant 5 calls
        // ComposeUtilsKt.renderLine.
        switch (variant) {
            case 0:
                b36.b(modifier, composer, a52.U(1));
                return unit;
            case 1:
                LayoutSections.renderSection(modifier, composer, a52.U(1));
                return unit;
            case 2:
                MeetingRoomComposables.renderPanel(modifier, composer, a52.U(1));
                return unit;
            case 3:
                MemoryDashboardKt.renderCard(modifier, composer, a52.U(1));
                return unit;
            case 4:
                ComposeUtilsKt.renderBox(modifier, composer, a52.U(1));
                return unit;
            case 5:
                ComposeUtilsKt.renderLine(modifier, composer, a52.U(1));
                return unit;
            case 6:
                AppUtils.renderHintText(modifier, composer, a52.U(1));
                return unit;
            case 7:
                AppHelpers.renderDivider(modifier, composer, a52.U(1));
                return unit;
            case 8:
                AppHelpers.renderSpacer(modifier, composer, a52.U(1));
                return unit;
            default:
                ProgressViews.CenteredProgress(modifier, composer, a52.U(1));
                return unit;
        }
    }
}
