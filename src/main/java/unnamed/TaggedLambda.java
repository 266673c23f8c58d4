/*
 * Three-branch callable, selected by kind, that shows the stored tag string. Kind 1 wraps the tag
 * in a LambdaWrapper inside a Surface; kind 0 and every other value pass it straight to a text
 * composable. Each branch reads the third argument as a bit set and, in some cases, calls R on the
 * composer and returns instead of drawing.
 */
package unnamed;

public final class TaggedLambda implements wv1 {
    public final int kind;
    public final String tag;

    public TaggedLambda(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        f56 result = f56.a;
        switch (this.kind) {
            case 0: {
                LayoutScope layoutScope = (LayoutScope) p1;
                uq0 composer = (uq0) p2;
                int bits = ((Number) p3).intValue();
                layoutScope.getClass();
                // Skipping needs both (bits & 17) == 16 and A() returning true: bits 16 or 48
                // qualify, while bits 0 or 17 always draw the text.
                if ((bits & 17) == 16) {
                    cr0 impl = (cr0) composer;
                    if (impl.A()) {
                        impl.R();
                        return result;
                    }
                }
                TextComposable2.Text(this.tag, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                return result;
            }
            case 1: {
                ColumnContent columnContent = (ColumnContent) p1;
                uq0 composer = (uq0) p2;
                int bits = ((Number) p3).intValue();
                // When neither 2 nor 4 is set, one of them is filled in from the composer, with
                // bit 8 choosing between calling f and h. Example: bits 0 with f returning true
                // becomes 4, so bits & 19 is 0 and shouldRun is true.
                if ((bits & 6) == 0) {
                    boolean sameSlot = (bits & 8) == 0
                        ? ((cr0) composer).f(columnContent)
                        : ((cr0) composer).h(columnContent);
                    bits |= sameSlot ? 4 : 2;
                }
                // content runs unless the change bits say it may be skipped
                boolean shouldRun = (bits & 19) != 18;
                cr0 impl = (cr0) composer;
                if (impl.O(bits & 1, shouldRun)) {
                    LambdaWrapper content = new LambdaWrapper(4, this.tag);
                    SurfaceComposables.Surface(columnContent, null, 0.0f, null, 0L, 0L,
                        MeetingRoomComposables.rememberDerivedState(-999924215, content, impl), impl, (bits & 14) | 805306368);
                } else {
                    impl.R();
                }
                return result;
            }
            default: {
                LayoutScope layoutScope = (LayoutScope) p1;
                uq0 composer = (uq0) p2;
                int bits = ((Number) p3).intValue();
                // Unlike kind 0, this branch leaves the whole decision to O, with no separate A()
                // test.
                boolean shouldRun = (bits & 17) != 16;
                cr0 impl = (cr0) composer;
                if (impl.O(bits & 1, shouldRun)) {
                    TextComposable2.TextWithOptions(this.tag, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
                } else {
                    impl.R();
                }
                return result;
            }
        }
    }
}
