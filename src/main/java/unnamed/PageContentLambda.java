/*
 * Captures the arguments for UiHelpers.renderAnimatedContent and replays them when invoked with a
 * composer, returning UnitValue.INSTANCE.
 */
package unnamed;

public final class PageContentLambda implements Lambda2 {
    public final Action $content;
    public final long $contentId;
    public final PageState $state;
    public final SlotHolder $transitionSpec;
    public final ComposableBlock $wrappedContent;
    public final int $$changed;

    public PageContentLambda(Action action, long j, PageState pageState, SlotHolder slotHolder, ComposableBlock composableBlock, int i) {
        this.$content = action;
        this.$contentId = j;
        this.$state = pageState;
        this.$transitionSpec = slotHolder;
        this.$wrappedContent = composableBlock;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The forwarded flags are $$changed with bit 0 forced on, then passed through
        // Flags.updateChangedFlags; e.g. a stored 4 becomes 5 before that call.
        UiHelpers.renderAnimatedContent(this.$content, this.$contentId, this.$state, this.$transitionSpec, this.$wrappedContent, (UiComposer) obj, Flags.updateChangedFlags(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
