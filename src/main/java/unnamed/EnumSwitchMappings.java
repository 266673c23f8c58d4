/*
 * Builds, once at class load, tables that turn an enum constant's ordinal into a 1-based case
 * number for switch statements over FourWayState, ThreeWayState and FiveWayState.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    /**
     * Indexed by FourWayState ordinal: ordinal 0 gives 1, ordinal 3 gives 4; a slot never set
     * stays 0.
     */
    public static final int[] $SwitchMap$unnamed$FourWayState;

    static {
        // Sized from values(), so there is one slot per constant; each store sits in its own try
        // so a NoSuchFieldError leaves that slot 0 while the rest still fill.
        int[] iArr = new int[FourWayState.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$FourWayState = iArr;
        // The two tables below are built but not stored.
        int[] iArr2 = new int[ThreeWayState.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] iArr3 = new int[FiveWayState.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
    }
}
