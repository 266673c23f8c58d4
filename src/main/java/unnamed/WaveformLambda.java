/*
 * Composable lambda that forwards its captured size provider, stroke width, colour, offset and
 * brush callbacks and draw style to Components.waveform, together with a fixed set of changed
 * flags.
 */
package unnamed;

public final class WaveformLambda implements Function2 {

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The same constant is passed every time, so the result does not depend on caller state.
        int $composer2 = AgentLookup.updateChangedFlags(0x06000001);
        Components.waveform(sizeProvider, this.strokeWidth, startColor, endColor, startOffset, endOffset, startBrush, endBrush, drawStyle, composer, $composer2);
        return Unit.INSTANCE;
    }

    /**
     * Captures nine values that invoke later forwards unchanged; bits is not stored.
     */
    public WaveformLambda(CallSummaryUiState sizeProvider, float strokeWidth, Function1 startColor, Function1 endColor, Action startOffset, Action endOffset, Function1 startBrush, Function1 endBrush, LocalKey drawStyle, int bits) {

        this.sizeProvider = sizeProvider;
        this.strokeWidth = strokeWidth;
        this.startColor = startColor;
        this.endColor = endColor;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.drawStyle = drawStyle;
    }
    public final CallSummaryUiState sizeProvider;
    public final float strokeWidth;
    public final Function1 startColor;
    public final Function1 endColor;
    public final Action startOffset;
    public final Action endOffset;
    public final Function1 startBrush;
    public final Function1 endBrush;
    public final LocalKey drawStyle;
}
