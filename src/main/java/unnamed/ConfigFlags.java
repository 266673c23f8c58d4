/*
 * Immutable set of view options made up of enabled and visible flags (which bit masks can force to
 * true), clickable and focusable flags, a SecureMode and a label. The three-argument constructor
 * delegates to the five-argument one, and value equality compares every field except the label.
 */
package unnamed;

public final class ConfigFlags
{
    public final boolean enabled;

    public final boolean visible;

    public final SecureMode mode;

    public final boolean clickable;

    public final boolean focusable;

    public final String label;

    /**
     * Bit 0 of mask forces enabled to true and bit 1 forces visible to true, e.g. mask 3 yields
     * both true whatever the arguments. clickable and focusable are passed as true, and masks 32
     * has neither low bit set, so the second constructor keeps the forced values.
     */
    public ConfigFlags(final int mask, final boolean enabled, final boolean visible) {
        this (
            ((mask & 1) != 0) ? true : enabled,
            ((mask & 2) != 0) ? true : visible,
            true,
            true,
            32
        );
    }

    public ConfigFlags(
        final boolean enabled,
        final boolean visible,
        final boolean state,
        final boolean state2,
        final int masks
    ) {
        // The same forcing rule as the other constructor, applied to masks. Bit 0 forces enabled
        // and bit 1 forces visible.
        int flags = masks & 1;
        boolean actEnabled = flags == 0 ? enabled : true;
        int flags2 = masks & 2;
        boolean actVisible = flags2 == 0 ? visible : true;
        this .enabled = actEnabled;
        this .visible = actVisible;
        // mode is always Inherit and label is always empty, whatever the arguments.
        this .mode = SecureMode.Inherit;
        this .clickable = state;
        this .focusable = state2;
        this .label = "";
    }

    /**
     * label is not compared. Two instances are equal when enabled, visible, mode, clickable and
     * focusable all match.
     */
    @Override
    public boolean equals(final Object other) {
        if ((this == other)) return true;
        else if ((!(((other instanceof ConfigFlags)) ? true : false))) return false;
        else {
            ConfigFlags p = (ConfigFlags) other;
            if (((this .enabled) == p.enabled) && ((this .visible) == p.visible)) {
                SecureMode mode = this.mode ;
                SecureMode mode1 = p.mode ;
                if ((mode == mode1)
                    && ((this .clickable) == p.clickable)) {
                    return (this .focusable) == p.focusable;
                }
                else return false;
            }
            else return false;
        }
    }

    @Override
    public int hashCode() {
        return
            ((( Boolean.hashCode (this.enabled) * 31
                + (Boolean.hashCode (this.visible))) * 31
                + this.mode .hashCode ()) * 31
                + Boolean.hashCode (this.clickable )) * 31
                + Boolean.hashCode (this.focusable ) ;
    }
}
