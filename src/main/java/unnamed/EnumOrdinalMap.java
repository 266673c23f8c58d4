/*
 * A lookup table indexed by ItemKind ordinal, for switch statements over that enum. Index 2 holds
 * 1 and every other index holds 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {

    public static final int[] $SwitchMap$unnamed$ItemKind;

    static {
        int[] is = new int[ItemKind.values().length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemKind = is;
    }
}
