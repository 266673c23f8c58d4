/*
 * Draws a two-part circular progress ring from a set of captured state holders. The sweep comes
 * from sweepAngle as a fraction of a full turn, and the rotation comes from trimState plus
 * offsetState. The canvas is rotated inside a save/restore pair and two arcs are drawn through
 * ArcDrawing.drawSegment, one at 0° and one at the far side with equal gaps on both ends.
 */
package unnamed;

public final class ArcProgressDrawer implements Function1 {

    @Override
    public final Object invoke(Object object) {
        long durationA = this.durationA;
        Easing easing = this.easing;
        long durationB = this.durationB;
        DrawScope drawScope = (DrawScope) object;
        // The state holds a fraction of a full turn, so 0.25 becomes 90°.
        float sweep = ((Number) sweepAngle.getValue()).floatValue() * 360.0f;
        // The gap is added only when segmentCount is nonzero and the low half of the packed size
        // is not greater than the high half.
        float start = segmentCount != 0 && !(Float.intBitsToFloat((int)(drawScope.getSize() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int)(drawScope.getSize() >> 32)))
                ? startAngle + gapAngle
                : startAngle;
        // Turns the length start into degrees around a circle whose diameter is the high half of
        // the size in dp. For example, start 10 with diameter 100 gives 10 / 314.16 × 360 ≈
        // 11.46°.
        float sweepGap = (start / (float) (drawScope.toDp(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) * Math.PI)) * 360.0f;
        float offset = ((Number) offsetState.getValue()).floatValue();
        float trimEnd = ((Number) trimState.getValue()).floatValue() + offset;
        long halfSize = drawScope.getCenter();
        Context2 ctx = drawScope.getDrawContext();
        long saved = ctx.getSize();
        // The saved canvas is restored in finally, so the rotation does not carry over to later
        // drawing even if a segment throws.
        ctx.getCanvas().save();
        try {
            ((DrawTransform) ctx.transform).rotate(trimEnd, halfSize);
            // The remaining arc begins one gap past the sweep and leaves the same gap before 360°.
            // With sweep 90 and gap 11.46 it starts at 101.46 and spans 247.08, ending at 348.54.
            ArcDrawing.drawSegment(drawScope, Math.min(sweep, sweepGap) + sweep, 360.0f - sweep - Math.min(sweep, sweepGap) * 2.0f, durationA, easing);
            ArcDrawing.drawSegment(drawScope, 0.0f, sweep, durationB, easing);
        } finally {
            Definitions.restoreCanvas(ctx, saved);
        }
        return Unit.INSTANCE;
    }

    public ArcProgressDrawer(FloatState sweepAngle, int segmentCount, float startAngle, float gapAngle, FloatState offsetState, FloatState trimState, long durationA, Easing easing, long durationB) {
        super();
        this.sweepAngle = sweepAngle;
        this.segmentCount = segmentCount;
        this.startAngle = startAngle;
        this.gapAngle = gapAngle;
        this.offsetState = offsetState;
        this.trimState = trimState;
        this.durationA = durationA;
        this.easing = easing;
        this.durationB = durationB;
    }

    public final MutableState2 sweepAngle;
    public final int segmentCount;
    public final float startAngle;
    public final float gapAngle;
    public final MutableState2 offsetState;
    public final MutableState2 trimState;
    public final long durationA;
    public final Easing easing;
    public final long durationB;

}
