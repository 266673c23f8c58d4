/*
 * Carries a layout id object onto a LayoutIdNode. getNode creates a node holding the id, and
 * setNode overwrites the id on a reused node. Equality and hash go by the id's own equals and
 * hashCode.
 */
package unnamed;

final class LayoutIdElement extends NodeBinder {
    public final Object layoutId;

    public LayoutIdElement(Object layoutId) {
        super();
        this.layoutId = layoutId;
    }

    @Override
    public ActionBase getNode() {
        LayoutIdNode node = new LayoutIdNode();
        node.layoutId = this.layoutId;
        return node;
    }

    @Override
    public void setNode(ActionBase node) {
        ((LayoutIdNode) node).layoutId = this.layoutId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LayoutIdElement) {
            LayoutIdElement element = (LayoutIdElement) other;
            // Requires a non-null layoutId, since it is dereferenced here and in hashCode.
            if (this.layoutId.equals(element.layoutId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return layoutId.hashCode();
    }

    @Override
    public String toString() {
        return "LayoutIdElement(layoutId=" + layoutId + ')';
    }
}
