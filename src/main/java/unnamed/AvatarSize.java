/*
 * Five avatar sizes, each keeping only its first constructor number as the public size field.
 */
package unnamed;

public enum AvatarSize {
    Xs(32.0f, 10.0f),
    Sm(48.0f, 12.0f),
    Md(56.0f, 14.0f),
    Lg(72.0f, 16.0f),
    Xl(96.0f, 18.0f);

    public final float size;

    AvatarSize(float size, float fontSize) {
        this.size = size;
    }
}
