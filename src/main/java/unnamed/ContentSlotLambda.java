/*
 * Holds callbacks, a SessionConfig, four long values and a content block fixed at construction,
 * and is called by the composer with its handle and a change mask. The mask decides whether the
 * body runs or the group is skipped.
 */
package unnamed;

/**
 * Composable body that wraps the content in a remembered block, resolves the primary
 * color and hands everything to SessionRunner.
 */
public final class ContentSlotLambda implements BinaryFunction {
    public final BinaryFunction $body;
    public final ComposableBlock $content;
    public final BinaryFunction $leading;
    public final long $shape;
    public final SessionConfig $currentMessage;
    public final long $toastText;
    public final long $usageColors;
    public final long superscriptSymbol;
    public final BinaryFunction trailing;


    public ContentSlotLambda(BinaryFunction leading, BinaryFunction body, SessionConfig currentMessage, long shape, long toastText, long usageColors, long superscriptSymbol, BinaryFunction trailing, ComposableBlock content) {
        this.$leading = leading;
        this.$body = body;
        this.$currentMessage = currentMessage;
        this.$shape = shape;
        this.$toastText = toastText;
        this.$usageColors = usageColors;
        this.superscriptSymbol = superscriptSymbol;
        this.trailing = trailing;
        this.$content = content;
    }

    @Override
    public Object invoke(Object param1, Object param2) {

        ComposerHandle composerHandle = (ComposerHandle) param1;
        int changed = ((Number) param2).intValue();
        // render is false only when the low two bits are 0b10: changed=2 gives false, while 3 or 0
        // give true.
        boolean render = (changed & 0b11) != 2;
        // The lowest bit is passed to shouldRun separately from render.
        int forceFlag = changed & 1;
        ComposerState composer = (ComposerState) composerHandle;
        if (composer.shouldRun(forceFlag, render)) {
            // SessionRunner receives this wrapper built from trailing and the captured block, not
            // $content on its own.
            ComposableBlock content = MeetingRoomComposables.rememberDerivedState(1367541877, new ContentWrapperLambda(this.trailing, this.$content, 1), composer);
            long color = ThemeColors.resolveColor(ComposeUtils.colorPrimary, composer);
            long superscriptSymbol = this.superscriptSymbol;
            // The resolved color sits between $shape and $toastText in the argument order; the
            // null and the trailing 6 are passed as they are.
            SessionRunner.run(content, null, this.$leading, this.$body, this.$currentMessage, this.$shape, color, this.$toastText, this.$usageColors, superscriptSymbol, composer, 6);
        } else {
            // When shouldRun is false nothing is built and the composer skips this group.
            composer.skipToGroupEnd();
        }
        // Both paths return the same unit value.
        return UnitValue.INSTANCE;
    }


}
