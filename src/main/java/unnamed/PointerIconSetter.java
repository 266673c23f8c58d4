/*
 * Applies a pointer icon to a view. A wp value supplies its b as the system icon style, and any
 * other d24 falls back to style 1000, the platform arrow. The view is updated only when bb2.B0
 * says the current and new icons differ, and one shared instance is exposed.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconSetter {

    public static final PointerIconSetter instance = new PointerIconSetter();

    public final void setPointerIcon(View view, d24 pointerIcon) {
        Context context = view.getContext();
        
        PointerIcon createdPointerIcon;
        if (pointerIcon instanceof wp) {
            int iconSystemIconStyle = ((wp) pointerIcon).b;
            createdPointerIcon = PointerIcon.getSystemIcon(context, iconSystemIconStyle);
        } else {
            createdPointerIcon = PointerIcon.getSystemIcon(context, 1000);
        }

        PointerIcon currentPointerIcon = view.getPointerIcon();
        if (!bb2.B0(currentPointerIcon, createdPointerIcon)) {
            view.setPointerIcon(createdPointerIcon);
        }
    }
}
