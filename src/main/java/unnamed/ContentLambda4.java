/*
 * Forwards its stored arguments to ComposeUtils.AnimatedVisibilityWithTransition each time it is
 * invoked with a Composer, then returns Unit.
 */
package unnamed;

public final class ContentLambda4 extends LambdaBase implements Function2 {
    public final ColorDefault modifier;
    public final boolean enabled;
    public final LocalKey state;
    public final InteractionSource interactionSource;
    public final ShapeSpec shape;
    public final String label;
    public final ComposableLambda style;
    public final int changed;
    /**
     * Passed through unchanged as the final argument.
     */
    public final int changedTwo;

    public ContentLambda4(ColorDefault modifier, boolean z, LocalKey state, InteractionSource interactionSource, ShapeSpec shape, String label, ComposableLambda composableLambda, int changed, int changedTwo) {
        super(2);
        this.modifier = modifier;
        this.enabled = z;
        this.state = state;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.label = label;
        this.style = composableLambda;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Forces the lowest bit on before updateChangedFlags; for example, changed 6 becomes 7,
        // and 7 stays 7.
        int readFlag = 1 | this.changed;
        ComposeUtils.AnimatedVisibilityWithTransition(
                this.modifier,
                this.enabled,
                this.state,
                this.interactionSource,
                this.shape,
                this.label,
                this.style,
                composer,
                Flags.updateChangedFlags(readFlag),
                this.changedTwo);
        return Unit.INSTANCE;
    }
}
