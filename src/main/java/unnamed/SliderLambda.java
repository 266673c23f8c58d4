/*
 * Function2 that captures every argument of a SliderContent.render call. Each time it is invoked
 * with a Composer, it repeats that call with the same values and freshly computed flag words, then
 * returns Unit.
 */
package unnamed;

public final class SliderLambda implements Function2 {

    public final Action label;
    public final LocalKey modifier;
    public final CallFlow shape;
    public final float elevation;
    public final boolean enabled;
    public final SessionConfig colors;
    public final long contentColor;
    public final long disabledColor;
    public final long borderColor;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final TextStyleHolder textStyle;
    public final cp0 interaction;
    /**
     * changedFlags and changedFlags2 go through Flags.updateChangedFlags on every invoke, while
     * defaultFlags is passed on unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public SliderLambda(
            Action label,
            LocalKey modifier,
            CallFlow shape,
            float elevation,
            boolean enabled,
            SessionConfig colors,
            long contentColor,
            long disabledColor,
            long borderColor,
            Function2 leadingIcon,
            Function2 trailingIcon,
            TextStyleHolder textStyle,
            cp0 interaction,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.label = label;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.enabled = enabled;
        this.colors = colors;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.borderColor = borderColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.interaction = interaction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();

        // The cast above only requires the second argument to be a non-null Integer; its value is
        // never used. The low bit of the first flag word is forced on before updating, while the
        // second word is updated exactly as stored.
        int b1 = Flags.updateChangedFlags((this.changedFlags | (1)));
        int b2 = Flags.updateChangedFlags(this.changedFlags2);
        int b3 = this.defaultFlags;

        // Arguments keep the constructor's order, so the captured call is reproduced exactly,
        // followed by the composer and the three flag words.
        SliderContent.render(
                label, modifier, shape, elevation, enabled, colors, contentColor,
                disabledColor, borderColor, leadingIcon, trailingIcon, textStyle, interaction, composer, b1, b2, b3);

        return Unit.INSTANCE;
    }
}
