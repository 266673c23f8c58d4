/*
 * Pointer-icon node that handles only pointer event types 3 and 4. It forwards icon changes to
 * whatever holder is stored under PointerKeys.ICON.
 */
package unnamed;

public final class StylusHoverIconNode extends BaseNode {

    @Override
    public final boolean supportsPointerEvent(int pointerEventType) {
        return pointerEventType == 3 || pointerEventType == 4;
    }

    @Override
    public final void setPointerIcon(DefaultsHolder value) {
        // If no holder is stored under that key, the new value is dropped without error.
        PointerIconHolder pointerIcon = (PointerIconHolder) Equality.getOrNull(this, PointerKeys.ICON);
        if (pointerIcon != null) {
            ((PointerIconRef) pointerIcon).icon = value;
        }
    }

    @Override
    public final Object getName() {
        // A fixed name string is returned.
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIconNode(Owner ownerView, NodeContext config) {
        super(ownerView, config);
    }
}
