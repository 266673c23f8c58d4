/*
 * Captures every argument of one o62.i call so that it can run again later as a two-argument
 * function. invoke takes the composer from the first argument, unboxes the second and ignores it,
 * and replays the stored values with flags derived from the stored ones.
 */
package unnamed;

public final class ShadowingContentLambda implements vv1 {
    public final cp0 footerContent;
    public final ph6 shape;
    public final cp0 headerContent;
    public final vv1 contentFn;
    public final vv1 titleFn;
    public final vv1 footerFn;
    public final int index;
    public final long width;
    public final long height;
    public final lb3 modifier;
    public final int flags;

    /**
     * The parameter order here matches the order o62.i expects in invoke, except that the composer
     * and flags are supplied at call time.
     */
    public ShadowingContentLambda(lb3 modifier, cp0 headerContent, vv1 contentFn, vv1 titleFn, vv1 footerFn, int index, long width, long height, ph6 shape, cp0 footerContent, int flags) {
        this.modifier = modifier;
        this.headerContent = headerContent;
        this.contentFn = contentFn;
        this.titleFn = titleFn;
        this.footerFn = footerFn;
        this.index = index;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.footerContent = footerContent;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        uq0 composer = (uq0) o;
        ((Integer) o2).intValue();
        // The lowest bit of the stored flags is set before a52.U is applied, so the passed-in
        // integer never affects the result.
        int changedFlags = a52.U(this.flags | 1);
        o62.i(this.modifier, this.headerContent, this.contentFn, this.titleFn, this.footerFn, this.index, this.width, this.height, this.shape, this.footerContent, composer, changedFlags);
        return f56.a;
    }
}
