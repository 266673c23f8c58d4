/*
 * Binds a DelayProvider reference onto a ConstraintNode. getNode builds a fresh node, and setNode
 * reuses an existing one by swapping in the new reference and a new tracker. Equality and hash
 * depend only on the reference.
 */
package unnamed;

final class ConstraintElement extends NodeBinder {
    public final DelayProvider ref;

    public ConstraintElement(DelayProvider ref) {
        this.ref = ref;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstraintElement && Equality.areEqual(((ConstraintElement) other).ref, this.ref);
    }

    @Override
    public ActionBase getNode() {
        return new ConstraintNode(this.ref, null);
    }

    @Override
    public void setNode(ActionBase node) {
        // The old tracker is released only if it still names this node as its owner, and it is
        // then always replaced by a new LogDropBuilder(10). When the node is attached, the new
        // tracker gets owner, callback and barrier at once, and both pending fields are cleared.
        ConstraintNode node2 = (ConstraintNode) node;
        node2.ref = this.ref;
        LogDropBuilder tracker = node2.tracker;
        if (((ConstraintNode) tracker.owner) == node2) {
            tracker.owner = null;
        }
        tracker = new LogDropBuilder(10);
        node2.tracker = tracker;
        boolean attached = node2.attached;
        if (attached) {
            tracker.owner = node2;
            tracker.pending = null;
            node2.pending = null;
            tracker.callback = new ConstraintAction(9, node2);
            tracker.result = node2.createBarrier();
        }
    }

    @Override
    public int hashCode() {
        // The hash is the reference's hash times 31, so a null ref throws NullPointerException
        // here.
        return this.ref.hashCode() * 31;
    }
}
