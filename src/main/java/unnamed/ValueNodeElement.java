/*
 * Binds target into zm3 nodes: getNode creates a node with B set to target, and setNode reassigns
 * B on an existing node. Two elements are equal only when they hold the same target instance, and
 * the hash is the target's hash.
 */
package unnamed;

final class ValueNodeElement extends NodeBinder {
    public final hv1 target;

    public ValueNodeElement(hv1 target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ValueNodeElement) && this.target == ((ValueNodeElement) other).target;
    }

    @Override
    public final BaseState getNode() {
        zm3 node = new zm3();
        node.B = this.target;
        return node;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final void setNode(BaseState node) {
        zm3 valueNode = (zm3) node;
        valueNode.B = this.target;
    }
}
