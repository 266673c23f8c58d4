/*
 * Layout modifier node that measures its child, then feeds the child's size and the constraints to
 * measureFn to get an anchor set and a target value for an AnchoredState. New anchors are stored,
 * and the state moves to the target when its drag lock can be taken, otherwise the target is kept
 * as the drag target. Layout uses the child's size, and stateRead stops later lookahead passes
 * from recomputing anchors until onReset.
 */
package unnamed;

public final class MeasurePolicyNode extends BaseState implements IntrinsicSizeModifier {
    public AnchoredState state;
    public Function2 measureFn;
    public Orientation orientation;
    public boolean stateRead;

    @Override
    public final void onReset() {
        this.stateRead = false;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        // Anchors are recomputed on every non-lookahead pass, and on a lookahead pass only when
        // none has run since the last reset.
        if (!scope.isLookahead() || !this.stateRead) {
            int width = placeable.width;
            // width in the high 32 bits, height in the low 32 bits
            long size = placeable.height & 0xffffffffL | (long) width << 32;
            ValuePair result = (ValuePair) this.measureFn.invoke(new PackedIntSize(size), new Constraints(constraints));
            AnchoredState anchoredState = this.state;
            AnchorSet anchors = (AnchorSet) result.first;
            Object target = result.second;
            if (!Equality.areEqual(anchoredState.getAnchors(), anchors)) {
                anchoredState.anchorsState.setValue(anchors);
                SimpleLock lock = ((DragMutex) anchoredState.dragMutex).lock;
                // tryLock does not wait: if a drag holds the mutex, the target is recorded as the
                // drag target instead.
                boolean locked = lock.tryLock();
                if (locked) {
                    try {
                        DragScope dragScope = (DragScope) anchoredState.dragScope;
                        float position = anchoredState.getAnchors().positionOf(target);
                        // A NaN position means the target has no anchor in the new set, so no drag
                        // happens but the current value is still set.
                        if (!Float.isNaN(position)) {
                            DragScope.dragTo(dragScope, position);
                            anchoredState.setDragTarget(null);
                        }
                        anchoredState.setCurrentValue(target);
                    } finally {
                        lock.unlock(null);
                    }
                }
                if (!locked) {
                    anchoredState.setDragTarget(target);
                }
            }
        }
        // Once a lookahead pass has run this stays true until onReset clears it.
        this.stateRead = scope.isLookahead() || this.stateRead;
        int width = placeable.width;
        int height = placeable.height;
        BranchLambda placement = new BranchLambda(scope, this, placeable, 12);
        return scope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
