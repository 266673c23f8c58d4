package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one o62.i call and replays them on every invoke.
 */
public final class ShadowingContentLambda implements Function2 {
    public final cp0 footerContent;
    public final ph6 shape;
    public final cp0 headerContent;
    public final Function2 contentFn;
    public final Function2 titleFn;
    public final Function2 footerFn;
    public final int index;
    public final long width;
    public final long height;
    public final lb3 modifier;
    public final int flags;

    public ShadowingContentLambda(lb3 modifier, cp0 headerContent, Function2 contentFn, Function2 titleFn, Function2 footerFn, int index, long width, long height, ph6 shape, cp0 footerContent, int flags) {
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
        // Bit 0 is always forced on before a52.U, whatever the stored flags. For example, flags 6
        // becomes 7.
        int changedFlags = a52.U(this.flags | 1);
        o62.i(this.modifier, this.headerContent, this.contentFn, this.titleFn, this.footerFn, this.index, this.width, this.height, this.shape, this.footerContent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
