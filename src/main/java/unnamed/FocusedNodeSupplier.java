/*
 * Supplies the owner's current value for caseIndex 0 and, for any other index, the focus bounds
 * that belong to the owner's focus node, or null.
 */
package unnamed;

public final class FocusedNodeSupplier implements Action {
    public final int caseIndex;
    public final Owner owner;

    public FocusedNodeSupplier(Owner owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.caseIndex;
        Owner owner = this.owner;
        switch (i) {
            case 0:
                return owner.currentValue;
            default:
                FocusNode focusNode = owner.focusNode;
                Rect rect = null;
                // Null is returned when the node is detached or when neither it nor anything below
                // it has focus.
                if (((BaseState) focusNode).node.isAttached) {
                    FocusState focusState = focusNode.getFocusState();
                    if (focusState.hasFocus()) {
                        // When the node itself is focused its bounds are taken with no reference
                        // coordinates; otherwise the active focused descendant's bounds are
                        // measured relative to this node's coordinates, and null remains if there
                        // is no active node.
                        if (focusState.isFocused()) {
                            rect = focusNode.focusBounds(null);
                        } else {
                            FocusNode activeNode = ((FocusOwnerImpl) ViewConfigurationHelper.requireOwner(focusNode).getFocusOwner()).activeFocusNode();
                            if (activeNode != null) {
                                rect = activeNode.focusBounds(ViewConfigurationHelper.requireCoordinates(focusNode));
                            }
                        }
                    }
                }
                return rect;
        }
    }
}
