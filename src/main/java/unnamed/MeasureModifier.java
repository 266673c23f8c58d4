/*
 * Layout modifier that wraps the raw constraints in it0 and hands measuring to measureBlock.
 * measureBlock must be set before measure runs, and its result is cast to yu2.
 */
package unnamed;

public final class MeasureModifier extends BaseState implements IntrinsicSizeModifier {
    public wv1 measureBlock;


    @Override
    public final yu2 measure(zu2 scope, su2 pm, long constraints) {
        it0 constraint = new it0(constraints);
        return (yu2) measureBlock.invoke(scope, pm, constraint);
    }

    @Override
    public final String toString() {
        String r = "LayoutModifierImpl(measureBlock=";
        r = r + this.measureBlock;
        r = r + ")";
        return r;
    }
}
