/*
 * Node element for a shadow graphics layer with a fixed elevation of 3 and a given shape, clip
 * flag, ambient color and spot color. create builds a ShadowNode around a SwitchLambda2 over this
 * element. update swaps that block into an existing node and, when the node is attached, passes it
 * on to its layout node's layer. equals, hashCode and toString all use the fixed elevation with
 * the four fields, so elements with equal fields compare equal and hash alike.
 */
package unnamed;

public final class ShadowElement extends NodeBinder {
    public final SessionConfig shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowElement(SessionConfig sessionConfig, boolean z, long j, long j2) {
        this.shape = sessionConfig;
        this.clip = z;
        this.ambientColor = j;
        this.spotColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShadowElement) {
                ShadowElement other = (ShadowElement) obj;
                // The elevation constant is compared with itself, so equality rests only on the
                // four fields.
                if (DpUtils.equalsDp(3.0f, 3.0f) && Equality.areEqual(this.shape, other.shape) && this.clip == other.clip
                        && ColorUtils.equalsColor(this.ambientColor, other.ambientColor)
                        && ColorUtils.equalsColor(this.spotColor, other.spotColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.NodeBinder
    public final BaseState create() {
        return new ShadowNode(new SwitchLambda2(27, this));
    }

    @Override // unnamed.NodeBinder
    public final void update(BaseState baseState) {
        ShadowNode shadowNode = (ShadowNode) baseState;
        SwitchLambda2 switchLambda2 = new SwitchLambda2(27, this);
        shadowNode.block = switchLambda2;
        // A detached node only stores the new block. An attached node also hands it to its layout
        // node's layer, unless that node is null.
        if (shadowNode.node.isAttached) {
            LayoutNodeBase layoutNodeBase = ViewConfigurationHelper.requireCoordinator(shadowNode, 2).layoutNode;
            if (layoutNodeBase != null) {
                layoutNodeBase.updateLayerBlock(true, switchLambda2);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combined with the multiplier 31 in field order: elevation, shape, clip, ambient color,
        // and then the spot color hash added last.
        int e = HashUtils2.mixBoolean((this.shape.hashCode() + (Float.hashCode(3.0f) * 31)) * 31, 31, this.clip);
        int i = ColorUtils.MARKER;
        return Long.hashCode(this.spotColor) + HashUtils2.mixLong(e, 31, this.ambientColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append((Object) DpUtils.format(3.0f));
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        // Appends the ambient color and then the spot-color label.
        HashUtils2.appendColorThen(this.ambientColor, ", spotColor=", sb);
        sb.append((Object) ColorUtils.toColorString(this.spotColor));
        sb.append(')');
        return sb.toString();
    }
}
