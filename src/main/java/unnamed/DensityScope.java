/*
 * Converts between dp, px and sp using getDensity and getFontScale, with packed 64-bit sizes that
 * hold two floats. Sp conversions go through spToDp. At font scales of 1.03 and above it uses a
 * FontScaleTables transform; below that it multiplies by the font scale.
 */
package unnamed;

public interface DensityScope {

    float getDensity();

    float getFontScale();

    default float dpToPx(float f) {
        return f * getDensity();
    }

    default float pxToDp(float f) {
        return f / getDensity();
    }

    default float pxToDpInt(int i) {
        return i / getDensity();
    }

    /**
     * Positive and negative infinity both map to Integer.MAX_VALUE. Otherwise, for example,
     * density 2.5 and 3.3 dp give 8.25, which rounds to 8.
     */
    default int roundToPx(float f) {
        float fDpToPx = dpToPx(f);
        if (Float.isInfinite(fDpToPx)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(fDpToPx);
    }

    default float spToPx(long j) {
        // A unit type other than 4294967296L only logs a warning, and the value is still
        // converted.
        if (!UnitTypes.equal(PackedTextUnit.typeOf(j), 4294967296L)) {
            DensityLog.warn("Only Sp can convert to Px");
        }
        return dpToPx(spToDp(j));
    }

    // 9205357640488583168L is the packed value of an unspecified size and passes through unchanged.
    default long sizeToPx(long j) {
        if (j != 9205357640488583168L) {
            float width = dpToPx(PackedSize.width(j));
            float height = dpToPx(PackedSize.height(j));
            // Width goes in the high 32 bits and height in the low 32. The mask stops the sign
            // bits of a negative height from overwriting the width.
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        }
        return 9205357640488583168L;
    }

    default long sizeToDp(long j) {
        if (j != 9205357640488583168L) {
            return CommonUtils.packDp(pxToDp(Float.intBitsToFloat((int) (j >> 32))), pxToDp(Float.intBitsToFloat((int) (j & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default float spToDp(long j) {
        if (!UnitTypes.equal(PackedTextUnit.typeOf(j), 4294967296L)) {
            DensityLog.warn("Only Sp can convert to Px");
        }
        float[] table = FontScaleTables.TABLE;
        // At font scale 1.0, 14 sp gives 14 dp. From 1.03 up, a null lookup falls back to the same
        // multiplication.
        if (getFontScale() >= 1.03f) {
            FloatTransform floatTransformLookup = FontScaleTables.lookup(getFontScale());
            return floatTransformLookup == null ? PackedTextUnit.valueOf(j) * getFontScale() : floatTransformLookup.inverseTransform(PackedTextUnit.valueOf(j));
        }
        return PackedTextUnit.valueOf(j) * getFontScale();
    }

    default long spToTextUnit(float f) {
        float[] table = FontScaleTables.TABLE;
        if (getFontScale() >= 1.03f) {
            FloatTransform floatTransformLookup = FontScaleTables.lookup(getFontScale());
            return PressState.packTextUnit(floatTransformLookup != null ? floatTransformLookup.transform(f) : f / getFontScale(), 4294967296L);
        }
        return PressState.packTextUnit(f / getFontScale(), 4294967296L);
    }

    default long toDpSizePacked(float f) {
        // Converts px to dp and then to a packed text unit; with density 2 and font scale 1, 28 px
        // gives 14.
        return spToTextUnit(pxToDp(f));
    }
}
