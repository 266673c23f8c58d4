/*
 * A lookup table indexed by EntryKind ordinal, for switch statements over that enum. Index 4 holds
 * 1 and every other index holds 0.
 */
package unnamed;

public abstract class StatusOrdinalMap {

    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        int[] is = new int[EntryKind.values().length];
        try {
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EntryKind = is;
    }
}
