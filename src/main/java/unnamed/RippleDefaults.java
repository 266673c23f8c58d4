/*
 * Builds shared ripple settings at class load: a config from RippleBuilder(14), plus a spec from
 * one color and that color at 0.4 alpha.
 */
package unnamed;

public abstract class RippleDefaults {
    public static final RippleSpec defaultRipple;
    public static final RippleConfig config;
    static {
        RippleBuilder builder = new RippleBuilder(14);
        config = new RippleConfig(builder);
        long color = DelayKt.toColor(4282550004L);
        defaultRipple = new RippleSpec(color, ColorUtils.withAlpha(0.4f, color));
    }
}
