/*
 * Immutable element holding four settings for a ModifierNodeImpl. g creates a fresh node from
 * them, and h writes the same four values onto an existing node. equals and hashCode cover all
 * four settings.
 */
package unnamed;

final class ModifierNodeElementImpl extends pb3 {
    public final ViewportMetrics panelGeometry;
    public final TypedHolder layerFlags;
    public final boolean canFocus;
    public final lq3 direction;

    public ModifierNodeElementImpl(ViewportMetrics panelGeometry, TypedHolder layerFlags, boolean canFocus,
                                   lq3 direction) {
        this.panelGeometry = panelGeometry;
        this.layerFlags = layerFlags;
        this.canFocus = canFocus;
        this.direction = direction;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ModifierNodeElementImpl) {
                ModifierNodeElementImpl modifierNodeElementImpl = (ModifierNodeElementImpl)other;
                // Geometry and flags go through Equality.areEqual, while direction is compared
                // with ==, which means by reference.
                if (Equality.areEqual(this.panelGeometry, modifierNodeElementImpl.panelGeometry)
                        && Equality.areEqual(this.layerFlags, modifierNodeElementImpl.layerFlags)
                        && this.canFocus == modifierNodeElementImpl.canFocus
                        && this.direction == modifierNodeElementImpl.direction) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final BaseState g() {
        ModifierNodeImpl modifierNodeImpl = new ModifierNodeImpl();
        modifierNodeImpl.metrics = this.panelGeometry;
        modifierNodeImpl.holder = this.layerFlags;
        modifierNodeImpl.flag = this.canFocus;
        modifierNodeImpl.direction = this.direction;
        return modifierNodeImpl;
    }

    @Override
    public final void h(BaseState node) {
        // The cast throws ClassCastException if h receives a node that is not a ModifierNodeImpl.
        ModifierNodeImpl modifierNodeImpl = (ModifierNodeImpl)node;
        modifierNodeImpl.metrics = this.panelGeometry;
        modifierNodeImpl.holder = this.layerFlags;
        modifierNodeImpl.flag = this.canFocus;
        modifierNodeImpl.direction = this.direction;
    }

    public final int hashCode() {
        // hashCode calls hashCode on panelGeometry, layerFlags and direction, so all three must be
        // non-null here. canFocus is folded in through HashUtils2.hashBoolean.
        return this.direction.hashCode() + HashUtils2.hashBoolean((this.layerFlags.hashCode() + this.panelGeometry.hashCode() * 31) * 31, 31, this.canFocus);
    }
}
