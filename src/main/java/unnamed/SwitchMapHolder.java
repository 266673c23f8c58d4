/*
 * Builds, once when the class loads, an int table sized to the count of OptionKind constants,
 * which switch code indexes by ordinal.
 */
package unnamed;

public abstract class SwitchMapHolder {
    // Maps OptionKind ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$OptionKind;

    static {
        // Entries left unset stay 0, which matches none of the labels 1 to 3; ordinal 2 gets label
        // 1, ordinal 1 gets label 2 and ordinal 0 gets label 3.
        int[] ordinals = new int[OptionKind.values().length];
        try {
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OptionKind = ordinals;
    }
}
