/*
 * Adapts one of two composable contents to a three-argument callback. Kind 0 renders a
 * ContentSource through ProgressContent, aligned to the top centre of a BoxContentScope. Kind 1
 * hands a SheetState and SheetContent to SheetRenderer. Both forward the animated flag given at
 * construction, and every call returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ComposableLambdaAdapter implements Callback3 {
    // 0 renders a ContentSource, 1 renders a SheetContent
    public final int kind;
    public final boolean animated;
    public final Object content; // ContentSource or SheetContent

    public ComposableLambdaAdapter(ContentSource composable, boolean isFinished) {
        this.kind = 0;
        this.content = composable;
        this.animated = isFinished;
    }

    public ComposableLambdaAdapter(SheetContent callback, boolean hasMore) {
        this.kind = 1;
        this.animated = hasMore;
        this.content = callback;
    }

    @Override
    public Object invoke(Object v0, Object v1, Object v2) {
        int caseVal = this.kind;
        UnitResult result = UnitResult.INSTANCE;
        Object content = this.content;
        switch (caseVal) {
            case 0: {
                BoxContentScope padding = (BoxContentScope) v0;
                ComposeContext composer = (ComposeContext) v1;
                int bitFlags = ((Number) v2).intValue();
                // When neither bit under mask 6 is set, the composer is asked whether padding
                // changed, and 4 (changed) or 2 (not changed) is ORed in.
                if ((bitFlags & 6) == 0) {
                    bitFlags |= ((ComposeContextImpl) composer).changed(padding) ? 4 : 2;
                }
                // Rendering can be skipped only when the bits under 0x13 equal 18, that is bits 2
                // and 16 set and bit 1 clear; shouldRun takes this with bit 1 and decides, and a
                // skip calls skipRest.
                boolean mustRun = (bitFlags & 0x13) != 18;
                int forceFlag = bitFlags & 1;
                ComposeContextImpl comp = (ComposeContextImpl) composer;
                if (comp.shouldRun(forceFlag, mustRun)) {
                    ProgressContent slot = ProgressContent.INSTANCE;
                    UiModifier modifier = padding.align(BaseModifier.INSTANCE, WindowBoundsStrategy.TOP_CENTER);
                    slot.render((ContentSource) content, this.animated, modifier, 0L, 0L, 0.0f, comp, 1572864);
                } else {
                    comp.skipRest();
                }
                return result;
            }
            default: {
                SheetState sheetState = (SheetState) v0;
                ComposeContext composer = (ComposeContext) v1;
                int bitFlags = ((Number) v2).intValue();
                SheetRenderer snapSheet = SheetRenderer.INSTANCE;
                SheetContent contentFactory = (SheetContent) content;
                // Only the caller's bits under 0xe are kept, ORed with the constant 0x6000000.
                snapSheet.render(sheetState, null, this.animated, contentFactory, null, null, 0.0f, 0.0f, composer, bitFlags & 0xe | 0x6000000);
                return result;
            }
        }
    }
}
