/*
 * Scales a packed font size by an em multiplier and keeps the font size's unit, so 16 sp times 1.5
 * em gives 24 sp.
 */
package unnamed;

public abstract class EmConverter {
    /**
     * Used in place of a font size that carries no unit.
     */
    public static final long defaultFontSize = PressState.spUnit(14);

    public static final long emTimes(long fontSize, long multiplier) {
        // Only em multipliers are accepted; anything else throws IllegalArgumentException quoting
        // the multiplier's text form.
        if (!TextUnits.isEm(multiplier)) {
            throw new IllegalArgumentException("The multiplier must be in em, but was " + TextUnits.toString(multiplier) + ".");
        }
        if (!TextUnits.isEm(fontSize)) {
            // Bits 32 to 39 hold the unit type; zero there means the size has no unit.
            long unitType = fontSize & 0xff00000000L;
            if (unitType == 0L) {
                // font size without a unit falls back to the default font size
                float factor = TextUnits.getValue(multiplier);
                long defaultSize = EmConverter.defaultFontSize;
                PressState.checkArithmetic(defaultSize);
                return PressState.pack(TextUnits.getValue(defaultSize) * factor, defaultSize & 0xff00000000L);
            }
            float factor = TextUnits.getValue(multiplier);
            PressState.checkArithmetic(fontSize);
            return PressState.pack(TextUnits.getValue(fontSize) * factor, unitType);
        }
        // Reached only when fontSize is itself in em, which gives no concrete size to scale, so an
        // error is raised.
        ErrorMessages.throwMessage(TextUnits.toString(multiplier), "). Please declare the style.fontSize with Sp units instead.",
                "Cannot convert Em to Px when style.fontSize is Em (");
        return 0L;
    }
}
