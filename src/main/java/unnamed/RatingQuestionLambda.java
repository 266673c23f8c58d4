/*
 * A stored restart callback that takes a composer and an Integer and re-invokes one of two content
 * functions with the captured arguments. This lets the content be composed again later without its
 * original caller. Kind 0 calls ScaffoldComponents.content, and any other kind calls
 * ColorMapper.contentFallback. Both paths return the unit result.
 */
package unnamed;

public final class RatingQuestionLambda implements Fn2 {
    public final int kind;
    public final Fn0 question;
    public final ContentBuilder selectedValue;
    public final UiModifier modifier;
    public final Fn2 onSubmit;
    public final Fn2 onSkip;
    public final Fn2 onDismiss;
    public final SessionConfig textStyle;
    public final long primaryColor;
    public final long secondaryColor;
    public final long borderColor;
    public final long backgroundColor;
    public final ConfigFlags shape;
    /**
     * Change bits from the original call; bit 1 is forced on each time the call is replayed.
     */
    public final int changedFlags;
    /**
     * Default bits from the original call, which the two kinds pass on differently.
     */
    public final int defaultFlags;

    public RatingQuestionLambda(Fn0 question, ContentBuilder selectedValue, UiModifier modifier, Fn2 onSubmit, Fn2 onSkip, Fn2 onDismiss, SessionConfig textStyle, long primaryColor, long secondaryColor, long borderColor, long backgroundColor, ConfigFlags shape, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.question = question;
        this.selectedValue = selectedValue;
        this.modifier = modifier;
        this.onSubmit = onSubmit;
        this.onSkip = onSkip;
        this.onDismiss = onDismiss;
        this.textStyle = textStyle;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer)object2).intValue();
                // changedFlags gets bit 1 set before updateChangedFlags runs, and defaultFlags
                // also goes through updateChangedFlags.
                ScaffoldComponents.content(this.question, this.selectedValue, this.modifier, this.onSubmit, this.onSkip, this.onDismiss, this.textStyle, this.primaryColor, this.secondaryColor, this.borderColor, this.backgroundColor, this.shape, (UiComposer)object, Flags.updateChangedFlags(this.changedFlags | 1), Flags.updateChangedFlags(this.defaultFlags));
                return unit;
            default:
                ((Integer)object2).intValue();
                // Unlike kind 0, this passes defaultFlags as stored, without updateChangedFlags.
                ColorMapper.contentFallback(this.question, this.selectedValue, this.modifier, this.onSubmit, this.onSkip, this.onDismiss, this.textStyle, this.primaryColor, this.secondaryColor, this.borderColor, this.backgroundColor, this.shape, (UiComposer)object, Flags.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
        }
    }
}
