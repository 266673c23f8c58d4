/*
 * Immutable value for one bottom-bar entry, holding its DockTab, label, outlined and filled icons,
 * and an optional Integer badge. equals and hashCode cover all five fields, so two specs built
 * from the same tab, label, icons and badge are equal and hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Define một item của bottom bar: tab, label, hai icon (outlined / filled)
 * và [badge] (optional).
 */
public final class BottomNavTabSpec
{
    public final DockTab tab;

    public final @NonNull String label;

    public final @NonNull ImageVector iconOutlined;

    public final @NonNull ImageVector iconFilled;

    /**
     * Null means no badge. equals treats two null badges as equal, and hashCode adds 0 for a null
     * badge.
     */
    public final @Nullable Integer badge;

    public BottomNavTabSpec(final DockTab tab, final @NonNull String label, final @NonNull ImageVector iconOutlined, final @NonNull ImageVector iconFilled, final @Nullable Integer badge) {
        this.tab = tab;
        this.label = label;
        this.iconOutlined = iconOutlined;
        this.iconFilled = iconFilled;
        this.badge = badge;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomNavTabSpec)) return false;
        BottomNavTabSpec p = (BottomNavTabSpec) o;
        // tab is compared by reference (==), while the other fields go through
        // Intrinsics.areEqual.
        if (tab != p.tab) return false;
        if (!Intrinsics.areEqual(label, p.label)) return false;
        if (!Intrinsics.areEqual(iconOutlined, p.iconOutlined)) return false;
        if (!Intrinsics.areEqual(iconFilled, p.iconFilled)) return false;
        if (!Intrinsics.areEqual(badge, p.badge)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // tab.hashCode() is called with no null check, so hashCode needs a non-null tab, even
        // though equals accepts two null tabs. Each further field is folded in as hash * 31 +
        // fieldHash.
        int hash = tab.hashCode();
        hash = hash * 31 + label.hashCode();
        hash = hash * 31 + iconOutlined.hashCode();
        hash = hash * 31 + iconFilled.hashCode();
        hash = hash * 31 + (badge == null ? 0 : badge.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        return "BottomNavTabSpec(" +
                "tab=" + tab + ", " +
                "label=" + label + ", " +
                "iconOutlined=" + iconOutlined + ", " +
                "iconFilled=" + iconFilled + ", " +
                "badge=" + badge + ")";
    }
}
