/*
 * Holds shared cubic-bezier easing curves and one spacing lambda, all built once at class load.
 */
package unnamed;

public abstract class ThemeColors {
    public static final CubicBezierEasing subtleColor = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
    public static final CubicBezierEasing accentColor;
    public static final SharedLambdas defaultSpacing;

    static {
        new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
        accentColor = new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
        defaultSpacing = new SharedLambdas(28);
    }
}
