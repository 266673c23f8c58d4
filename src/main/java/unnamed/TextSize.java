/*
 * Three size steps holding sizeDp values 16, 24 and 36.
 */
package unnamed;

public enum TextSize {
    Sm(16.0f),
    Md(24.0f),
    Lg(36.0f);

    public final float sizeDp;

    TextSize(float sizeDp) {
        this.sizeDp = sizeDp;
    }
}
