/*
 * Holds a table sized to Definitions.values(3), with slot 0 set to 1 and every other slot 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] ordinalMap;

    static {
        int[] ordinals = new int[Definitions.values(3).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        ordinalMap = ordinals;
    }
}
