/*
 * Wraps a ScaleState; resetScale sets the scale to the given value, then zeroes the offset.
 */
package unnamed;

public final class ScaleController {
    public final ScaleState controller;

    public ScaleController(ScaleState controller) {
        this.controller = controller;
    }

    public static void resetScale(ScaleController delegate, float scale) {
        ScaleState scaleState = delegate.controller;
        scaleState.scale.set(scale);
        scaleState.offset.set(0.0f);
    }
}
