/*
 * Describes a selectable outlined shape with colours for the node tree. getNode builds a fresh
 * ShapeNode from the three fields, and setNode writes them into an existing node, invalidating it
 * only when the selection flips. equals requires the exact class, compares colours with equals and
 * the shape by identity.
 */
package unnamed;

final class ShapeNodeElement extends NodeBinder {
    public final boolean selected;
    public final ShapeColors colors;
    public final OutlineShape shape;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        ShapeNodeElement other = (ShapeNodeElement) o;
        if (this.selected != other.selected) return false;
        if (!this.colors.equals(other.colors)) return false;
        if (this.shape != other.shape) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Selected is weighted by 29791, which is 31 cubed, then mixed twice with a constant true.
        // colors.value and the shape hash follow.
        int h = HashUtils2.mixBoolean(HashUtils2.mixBoolean(Boolean.hashCode(this.selected) * 29791, 31, true), 31, true);
        int r = ObjectHelpers.mixHash(this.colors.value, h, 31);
        return this.shape.hashCode() + r;
    }

    public ShapeNodeElement(boolean selected, ShapeColors colors, OutlineShape shape) {
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final BaseState getNode() {
        return new ShapeNode(this.selected, this.colors, this.shape);
    }

    @Override
    public final void setNode(BaseState node) {
        ShapeNode n = (ShapeNode) node;
        boolean newSelected = this.selected;
        // Only a change in selection calls NodeInvalidator.invalidate. The shape is assigned
        // without it, and the colours reach the node through update.
        if (n.selected != newSelected) {
            n.selected = newSelected;
            NodeInvalidator.invalidate(n);
        }
        n.shape = this.shape;
        ShapeCache cache = n.cache;
        // The node's existing cache is passed back into update together with the new colours.
        n.update(null, null, true, true, null, this.colors, cache);
    }
}
