/*
 * A resumable continuation for StretchNode.releaseStretch. invokeSuspend stores the value it is
 * resumed with and sets label's high bit. It then calls releaseStretch again with amount 0 and
 * this continuation, and spilledFloat is kept between calls.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl2 {
    public final StretchNode node;
    public int label;
    public Object result;
    public float spilledFloat;

    public ContinuationWrapper(StretchNode stretchNode, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.node = stretchNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.node.releaseStretch(0.0f, this);
    }
}
