/*
 * Adapts the two dock-tab slide offset functions to a one-argument function. The int passed to
 * invoke goes, with the stored from and to tab indices, to the enter offset when index is 0 and to
 * the exit offset otherwise, and the result is boxed.
 */
package unnamed;

import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt;
import kotlin.jvm.functions.Function1;

public final class BottomNavTransitionFn implements Function1 {
    public final int index;
    public final int $fromIndex;
    public final int $toIndex;

    /**
     * Arguments come in the order from, to, selector, which differs from the field order, so
     * swapping them changes which function runs.
     */
    public BottomNavTransitionFn(int fromIndex, int toIndex, int index) {
        this.index = index;
        this.$fromIndex = fromIndex;
        this.$toIndex = toIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        int offset;
        int i = this.index;
        int toIndex = this.$toIndex;
        int fromIndex = this.$fromIndex;
        // The argument must be a boxed Integer, or the cast throws ClassCastException.
        int intValue = (Integer) obj;
        switch (i) {
            case 0:
                offset = BottomNavTransitionsKt.dockTabEnterSlideOffset(fromIndex, toIndex, intValue);
                break;
            default:
                offset = BottomNavTransitionsKt.dockTabExitSlideOffset(fromIndex, toIndex, intValue);
                break;
        }
        return Integer.valueOf(offset);
    }
}
