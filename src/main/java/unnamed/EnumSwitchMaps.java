/*
 * Builds at class load an int table that maps lw1 ordinals to case numbers for switch statements,
 * and fills similar tables for wy5 and wl4.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$lw1;

    static {
        // Sized to the lw1 constant count; unset slots stay 0, so only ordinals 3 and 4 yield
        // cases 1 and 2.
        int[] map = new int[lw1.values().length];
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$lw1 = map;
        int[] map2 = new int[wy5.values().length];
        try {
            map2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map2[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] map3 = new int[wl4.values().length];
        try {
            map3[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map3[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map3[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
