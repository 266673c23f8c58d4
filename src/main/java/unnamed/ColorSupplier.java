/*
 * Function0 whose shared constants differ only in kind. Kind 0 returns a color built from a fixed
 * ARGB integer, kind 1 returns the transparent color, and any other kind returns null.
 */
package unnamed;

public final class ColorSupplier implements Function0 {
    public static final ColorSupplier unspecifiedColor = new ColorSupplier(0);
    public static final ColorSupplier transparentColor = new ColorSupplier(1);
    public static final ColorSupplier defaultColor = new ColorSupplier(2);
    public final int kind;

    public ColorSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long fromArgb = DelayKt.fromArgb(1308617531);
                return new ColorUtils(fromArgb);
            case 1:
                long j = ColorUtils.transparent;
                return new ColorUtils(j);
            // defaultColor, with kind 2, lands here and yields null.
            default:
                return null;
        }
    }
}
