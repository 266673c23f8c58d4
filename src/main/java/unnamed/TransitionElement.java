/*
 * Carries eight transition settings onto a TransitionNode. getNode builds a node from them, and
 * setNode copies all eight onto an existing node in place. equals compares alignment and fillSpec
 * by identity and sizeSpec by its own equals. The other five are compared through
 * Equality.areEqual.
 */
package unnamed;

final class TransitionElement extends NodeBinder {
    public final AlignmentSpec alignment;
    public final TransitionSpec enterTransition;
    public final TransitionSpec exitTransition;
    public final TransitionSpec changeTransition;
    public final SizeSpec sizeSpec;
    public final ClipSpec clipSpec;
    public final Fn0 fillSpec;
    public final PaddingSpec paddingSpec;

    public TransitionElement(AlignmentSpec alignment,
                             TransitionSpec enterTransition,
                             TransitionSpec exitTransition,
                             TransitionSpec changeTransition,
                             SizeSpec sizeSpec,
                             ClipSpec clipSpec,
                             Fn0 fillSpec,
                             PaddingSpec paddingSpec) {
        this.alignment = alignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changeTransition = changeTransition;
        this.sizeSpec = sizeSpec;
        this.clipSpec = clipSpec;
        this.fillSpec = fillSpec;
        this.paddingSpec = paddingSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransitionElement)) {
            return false;
        }
        TransitionElement other2 = (TransitionElement) other;
        // alignment and fillSpec match only if they are the same instances. sizeSpec is called
        // directly, so the compared element's sizeSpec must be non-null.
        return other2.alignment == this.alignment
                && Equality.areEqual(other2.enterTransition, this.enterTransition)
                && Equality.areEqual(other2.exitTransition, this.exitTransition)
                && Equality.areEqual(other2.changeTransition, this.changeTransition)
                && other2.sizeSpec.equals(this.sizeSpec)
                && Equality.areEqual(other2.clipSpec, this.clipSpec)
                && other2.fillSpec == this.fillSpec
                && Equality.areEqual(other2.paddingSpec, this.paddingSpec);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order equals checks them, multiplying by 31 at each step. A
        // null transition counts as 0. alignment, sizeSpec, clipSpec, fillSpec and paddingSpec are
        // dereferenced, so they must be non-null.
        int hash = this.alignment.hashCode();
        hash = hash * 31 + (this.enterTransition != null ? this.enterTransition.hashCode() : 0);
        hash = hash * 31 + (this.exitTransition != null ? this.exitTransition.hashCode() : 0);
        hash = hash * 31 + (this.changeTransition != null ? this.changeTransition.hashCode() : 0);
        hash = hash * 31 + this.sizeSpec.hashCode();
        hash = hash * 31 + this.clipSpec.hashCode();
        hash = hash * 31 + this.fillSpec.hashCode();
        hash = hash * 31 + this.paddingSpec.hashCode();
        return hash;
    }

    @Override
    public ActionBase getNode() {
        // Fields go to the node constructor in declaration order.
        return new TransitionNode(
            this.alignment,
            this.enterTransition,
            this.exitTransition,
            this.changeTransition,
            this.sizeSpec,
            this.clipSpec,
            this.fillSpec,
            this.paddingSpec);
    }

    @Override
    public void setNode(ActionBase node) {
        // Every field of the reused node is overwritten, so no value from its previous element
        // survives.
        TransitionNode transitionNode = (TransitionNode) node;
        transitionNode.alignment = this.alignment;
        transitionNode.enterTransition = this.enterTransition;
        transitionNode.exitTransition = this.exitTransition;
        transitionNode.changeTransition = this.changeTransition;
        transitionNode.sizeSpec = this.sizeSpec;
        transitionNode.clipSpec = this.clipSpec;
        transitionNode.fillSpec = this.fillSpec;
        transitionNode.paddingSpec = this.paddingSpec;
    }
}
