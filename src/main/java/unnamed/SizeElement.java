/*
 * Immutable size-constraint settings that create and update a SizeNode: getNode builds a fresh
 * node from the five values, and setNode copies them onto an existing node. equals and hashCode
 * let two elements with the same values be recognised as equal. The mask constructor turns chosen
 * sizes into NaN and always sets enforceIncoming to true.
 */
package unnamed;

final class SizeElement extends NodeBinder {
    public final boolean enforceIncoming;
    public final float maxHeight;
    public final float maxWidth;
    public final float minHeight;
    public final float minWidth;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeElement)) {
            return false;
        }
        SizeElement sizeElement = (SizeElement) obj;
        if (!FloatEquality.equal(this.minWidth, sizeElement.minWidth) || !FloatEquality.equal(this.minHeight, sizeElement.minHeight) || !FloatEquality.equal(this.maxWidth, sizeElement.maxWidth) || !FloatEquality.equal(this.maxHeight, sizeElement.maxHeight) || this.enforceIncoming != sizeElement.enforceIncoming) {
            return false;
        }
        return true;
    }

    @Override // unnamed.NodeBinder
    public final BaseState getNode() {
        SizeNode interactionSource = new SizeNode();
        interactionSource.minWidth = this.minWidth;
        interactionSource.minHeight = this.minHeight;
        interactionSource.maxWidth = this.maxWidth;
        interactionSource.maxHeight = this.maxHeight;
        interactionSource.enforceIncoming = this.enforceIncoming;
        return interactionSource;
    }

    @Override // unnamed.NodeBinder
    public final void setNode(BaseState rawState) {
        // Expects a SizeNode like the one getNode returns; any other BaseState makes the cast
        // throw ClassCastException.
        SizeNode node = (SizeNode) rawState;
        node.minWidth = this.minWidth;
        node.minHeight = this.minHeight;
        node.maxWidth = this.maxWidth;
        node.maxHeight = this.maxHeight;
        node.enforceIncoming = this.enforceIncoming;
    }

    @Override
    public final int hashCode() {
        // Starts from minWidth's hash times 31, folds in minHeight, maxWidth and maxHeight with
        // factor 31 through HashUtils.hashFloat, then adds enforceIncoming.
        return Boolean.hashCode(this.enforceIncoming) + HashUtils.hashFloat(this.maxHeight, HashUtils.hashFloat(this.maxWidth, HashUtils.hashFloat(this.minHeight, Float.hashCode(this.minWidth) * 31, 31), 31), 31);
    }

    // Unset bits in the mask leave the given size; set bits replace it with NaN.
    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        // E.g. mask 3 sets minWidth and minHeight to NaN and keeps both maxima; mask 0 keeps all
        // four sizes.
        this((mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight, (mask & 4) != 0 ? Float.NaN : maxWidth, (mask & 8) != 0 ? Float.NaN : maxHeight, true);
    }
}
