/*
 * Binder that carries an elevation and a clip flag into a FloatBoolNode. getNode builds a new node
 * with both values, and setNode writes them into an existing one. equals and hashCode cover both
 * fields, so two binders with the same values count as equal.
 */
package unnamed;

public final class ElevationElement extends NodeBinder {
    public final float elevation;
    public final boolean clip;

    public ElevationElement(float elevation, boolean clip) {
        this.elevation = elevation;
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        }
        else {
            ElevationElement other = null;
            if (obj instanceof ElevationElement) {
                other = (ElevationElement) obj;
            }
            if (other == null) {
                z = false;
            } else {
                // Floats are compared with ==, so the values must match exactly, with no
                // tolerance.
                z = this.elevation == other.elevation && this.clip == other.clip;
            }
        }
        return z;
    }

    @Override
    public final BaseState getNode() {
        FloatBoolNode floatBoolNode = new FloatBoolNode();
        // elevation is stored in the node's alpha field and clip in its visible field.
        floatBoolNode.alpha = this.elevation;
        floatBoolNode.visible = this.clip;
        return floatBoolNode;
    }

    @Override
    public final void setNode(BaseState node) {
        // The node must be a FloatBoolNode, such as one made by getNode; any other BaseState
        // throws ClassCastException here.
        FloatBoolNode floatBoolNode = (FloatBoolNode) node;
        floatBoolNode.alpha = this.elevation;
        floatBoolNode.visible = this.clip;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.elevation) * 31;
        return Boolean.hashCode(this.clip) + result;
    }
}
