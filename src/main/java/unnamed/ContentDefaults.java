/*
 * Shared layout constants: a default spacing taken from SetUtils and a padding of 12 on two of the
 * four sides.
 */
package unnamed;

public abstract class ContentDefaults {
    public static final float defaultSpacing = SetUtils.baseSpacing;
    public static final EdgePadding defaultPadding = new EdgePadding(12.0f, 0.0f, 12.0f, 0.0f);
}
