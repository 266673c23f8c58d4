/*
 * Immutable value holding a label, an enabled state, a destructive marker and a click callback.
 * The constructor derives both booleans partly from a flags word, and equals, hashCode and
 * toString cover all four fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class BubbleAction {
    public final String label;
    public final boolean enabled;
    public final boolean destructive;
    public final Function0 onClick;

    // flags bit 2 forces enabled to true; destructive is true only while bit 4 is clear
    public BubbleAction(
        String label, boolean enabled,
        Function0 onClick, int flags
    ) {
        // Each check throws NullPointerException on a null label or callback before any field is
        // set.
        label.getClass();
        onClick.getClass();
        // Example: flags 6 gives enabled true whatever was passed and destructive false; flags 0
        // keeps the passed enabled value and gives destructive true.
        boolean enVal = (flags & 2) != 0 ? true : enabled;
        boolean desVal = (flags & 4) == 0;
        this.label = label;
        this.enabled = enVal;
        this.destructive = desVal;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BubbleAction)) return false;

        BubbleAction another = (BubbleAction) other;
        if (!Intrinsics.areEqual(this.label, another.label)) return false;
        if (this.enabled != another.enabled) return false;
        if (this.destructive != another.destructive) return false;
        if (!Intrinsics.areEqual(this.onClick, another.onClick)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, folded with the multiply-by-31 scheme, so equal
        // actions hash alike.
        int result = Objects.hashCode(this.label);
        result = result * 31 + Boolean.hashCode(this.enabled);
        result = result * 31 + Boolean.hashCode(this.destructive);
        result = result * 31 + Objects.hashCode(this.onClick);
        return result;
    }

    @Override
    public final String toString() {
        return "AimateeBubbleAction(label=" + this.label + ", enabled=" + this.enabled + ", destructive=" + this.destructive + ", onClick=" + this.onClick + ")";
    }
}
