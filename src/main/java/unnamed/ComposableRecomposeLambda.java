/*
 * Re-runs a card composable with its captured message, content lambda and changed flags, as a
 * two-argument callback taking a composer and an Integer. switchId picks the target: 0 and 1 both
 * call ComposeUtil.memoryRevealCard, and every other value calls MessageCards.messageCard. Each
 * branch returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ComposableRecomposeLambda implements BinaryFunction {
    public final int switchId;
    public final ThreadMessage $this_MemoryRevealCard;
    public final UnaryFunction $content;
    public final int $changed;

    public ComposableRecomposeLambda(ThreadMessage threadMessage, UnaryFunction content, int i, int i2) {
        this.switchId = i2;
        this.$this_MemoryRevealCard = threadMessage;
        this.$content = content;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int $switchId = this.switchId;
        UnitResult unit = UnitResult.INSTANCE;
        int i = this.$changed;
        UnaryFunction content = this.$content;
        ThreadMessage threadMessage = this.$this_MemoryRevealCard;
        UiComposer uiComposer = (UiComposer) composer;
        // The cast and the unboxing on the next lines throw if the second argument is null or not
        // an Integer. The value itself is never used.
        Integer num = (Integer) changed;
        switch ($switchId) {
            case 0:
                {
                    num.intValue();
                    // Before the flags reach updateChangedFlags, their lowest bit is set. For
                    // example, a captured $changed of 6 becomes 7.
                    ComposeUtil.memoryRevealCard(threadMessage, content, uiComposer, AgentLookup.updateChangedFlags(i | 1));
                    return unit;
                }
            case 1:
                {
                    num.intValue();
                    ComposeUtil.memoryRevealCard(threadMessage, content, uiComposer, AgentLookup.updateChangedFlags(i | 1));
                    return unit;
                }
            default:
                {
                    num.getClass();
                    MessageCards.messageCard(threadMessage, content, uiComposer, AgentLookup.updateChangedFlags(i | 1));
                    return unit;
                }
        }
    }
}
