/*
 * Element description for a ContentNode that carries nine settings. create builds a fresh node
 * from those settings, and setNode pushes them into an existing node through update. equals and
 * hashCode cover the same nine fields. Any new field therefore has to be added to create, setNode,
 * equals and hashCode together.
 */
package unnamed;

final class ContentNodeElement extends NodeBinder {
    public final NodeOwner owner;
    public final ColorSpec colors;
    public final BorderSpec border;
    public final InteractionChannel shape;
    public final ValueTransform style;
    public final NodeAxis state;
    public final boolean clipped;
    public final boolean visible;
    public final boolean enabled;

    public ContentNodeElement(NodeOwner owner, ColorSpec colors, BorderSpec border, InteractionChannel shape, NodeAxis state, ValueTransform style, boolean clipped, boolean visible, boolean enabled) {
        this.style = style;
        this.state = state;
        this.clipped = clipped;
        this.visible = visible;
        this.border = border;
        this.shape = shape;
        this.colors = colors;
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final BaseState create() {
        ContentNode node = new ContentNode();
        node.style = style;
        node.state = state;
        node.clipped = clipped;
        node.visible = visible;
        node.border = border;
        node.shape = shape;
        node.colors = colors;
        node.enabled = enabled;
        node.owner = owner;
        return node;
    }

    @Override
    public final void setNode(BaseState existing) {
        ContentNode node = (ContentNode) existing;
        InteractionChannel shape = this.shape;
        ColorSpec colors = this.colors;
        // update takes its arguments in a different order from this class's constructor, with
        // enabled passed before clipped and visible. Keep the two orders matched when changing
        // either one.
        node.update(owner, colors, border, shape, state, style, enabled, clipped, visible);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance counts as equal without any field checks.
        if (this != other) {
            if (other == null || ContentNodeElement.class != other.getClass()) return false;
            ContentNodeElement that = (ContentNodeElement) other;
            if (!Equality.nullSafeEquals(this.style, that.style)) return false;
            // state is compared by reference, while the other object fields go through
            // Equality.nullSafeEquals.
            if (this.state != that.state) return false;
            boolean clipped = this.clipped;
            if (clipped != that.clipped) return false;
            if (visible != that.visible) return false;
            if (!Equality.nullSafeEquals(this.border, that.border)) return false;
            if (!Equality.nullSafeEquals(this.shape, that.shape)) return false;
            if (!Equality.nullSafeEquals(this.colors, that.colors)) return false;
            if (enabled != that.enabled) return false;
            if (!Equality.nullSafeEquals(this.owner, that.owner)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same fields as equals, with the booleans folded in by
        // HashUtils2.mixBoolean. border, shape, colors and owner each contribute 0 when null.
        int base = this.style.hashCode() * 31;
        int stateHash = this.state.hashCode();
        int result = HashUtils2.mixBoolean(HashUtils2.mixBoolean((stateHash + base) * 31, 31, this.clipped), 31, this.visible);
        int borderHash = (result + (this.border != null ? this.border.hashCode() : 0)) * 31;
        int shapeHash = (borderHash + (this.shape != null ? this.shape.hashCode() : 0)) * 31;
        int enabledResult = HashUtils2.mixBoolean((shapeHash + (this.colors != null ? this.colors.hashCode() : 0)) * 31, 31, this.enabled);
        int ownerHash = this.owner != null ? this.owner.hashCode() : 0;
        return enabledResult + ownerHash;
    }
}
