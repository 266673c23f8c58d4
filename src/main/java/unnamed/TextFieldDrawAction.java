/*
 * Wraps stored text parameters as a two-argument composable callback: invoke takes the Composer
 * and an Integer, and forwards the font size, style, max lines, soft-wrap flag and font family
 * resolver to LazyFactory.drawText.
 */
package unnamed;

public final class TextFieldDrawAction implements Function2 {
    public final double fontSize;
    public final ExperienceLevel style;
    public final Integer maxLines;
    public final boolean softWrap;
    public final LocalKey fontFamilyResolver;

    public TextFieldDrawAction(double fontSize, ExperienceLevel style, Integer maxLines, boolean softWrap,
                               LocalKey fontFamilyResolver, int flags) {
        this.fontSize = fontSize;
        this.style = style;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked; drawText receives flags computed from the
        // constant 1.
        int updatedFlags = ComposeFlags.updateChangedFlags(1);
        LazyFactory.drawText(this.fontSize, this.style, this.maxLines,
            this.softWrap, this.fontFamilyResolver, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
