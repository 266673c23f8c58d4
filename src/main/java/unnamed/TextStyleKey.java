/*
 * Key wrapping a TextStyleValue. equals compares the text, the layout-affecting style attributes,
 * font family, weight, style, synthesis, features, text indent, line height and packed size;
 * hashCode walks the value field by field, including every span style field, the paragraph style
 * and the platform styles, folding each into a running total multiplied by 31.
 */
package unnamed;

public final class TextStyleKey {
    public final TextStyleValue value;

    public TextStyleKey(TextStyleValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // A key always equals itself; any other object must be a TextStyleKey whose value matches
        // field by field.
        if (this != other) {
            if (other instanceof TextStyleKey) {
                TextStyleValue value = this.value;
                TextContent text = value.text;
                TextStyleValue otherValue = ((TextStyleKey) other).value;
                // Style is compared through hasSameLayoutAffectingAttributes rather than full
                // equality; fontWeight, fontStyle and fontSynthesis use ==, and textIndent and
                // lineHeight are objects (hashCode is called on them below), so == compares them
                // by reference.
                if (Equality.areEqual(text, otherValue.text) && value.style.hasSameLayoutAffectingAttributes(otherValue.style)
                        && Equality.areEqual(value.fontFamily, otherValue.fontFamily) && value.fontWeight == otherValue.fontWeight
                        && value.fontStyle == otherValue.fontStyle && value.fontSynthesis == otherValue.fontSynthesis
                        && Equality.areEqual(value.fontFeatures, otherValue.fontFeatures) && value.textIndent == otherValue.textIndent
                        && value.lineHeight == otherValue.lineHeight && Constraints.sameValue(value.packedSize, otherValue.packedSize)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TextStyleValue value = this.value;
        // The text hash is computed first but only added at the platform-style step further down.
        int textHash = value.text.hashCode() * 31;
        StyleSpec style = value.style;
        SpanSpec spanStyle = style.spanStyle;
        long fontSize = spanStyle.fontSize;
        TextUnitType[] unitTypes = TextUnits.TYPES;
        int result = Long.hashCode(fontSize) * 31;
        FontWeightSpec fontWeight = spanStyle.fontWeight;
        // Each nullable span field contributes 0 when null, and the total is multiplied by 31
        // after every field, so field order changes the hash.
        result = (result + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        FontStyleSpec fontStyle = spanStyle.fontStyle;
        result = (result + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
        FontSynthesisSpec fontSynthesis = spanStyle.fontSynthesis;
        result = (result + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
        FontFamilySpec fontFamily = spanStyle.fontFamily;
        result = (result + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String fontFeatureSettings = spanStyle.fontFeatureSettings;
        // letterSpacing, and background further down, are longs folded in by HashUtils2.hashLong
        // with the multiplier 31.
        result = HashUtils2.hashLong((result + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31, 31, spanStyle.letterSpacing);
        BaselineShiftSpec baselineShift = spanStyle.baselineShift;
        result = (result + (baselineShift != null ? Float.hashCode(baselineShift.multiplier) : 0)) * 31;
        GeometricTransformSpec transform = spanStyle.textGeometricTransform;
        result = (result + (transform != null ? transform.hashCode() : 0)) * 31;
        LocaleListSpec localeList = spanStyle.localeList;
        result = (result + (localeList != null ? localeList.locales.hashCode() : 0)) * 31;
        long background = spanStyle.background;
        int colorMarker = ColorValue.marker;
        result = HashUtils2.hashLong(result, 31, background);
        PlatformSpanSpec platformSpanStyle = spanStyle.platformStyle;
        result = (result + (platformSpanStyle != null ? platformSpanStyle.hashCode() : 0)) * 31;
        result = (style.paragraphStyle.hashCode() + result) * 31;
        PlatformStyleSpec platformStyle = style.platformStyle;
        result = (result + (platformStyle != null ? platformStyle.hashCode() : 0) + textHash) * 31;
        // After the style, the value's own fields are mixed in: font family, weight, style,
        // synthesis, features, indent and line height, each step scaled by 31.
        result = HashUtils2.hashBoolean((CollectionHashes.combine(value.fontFamily, result, 31) + value.fontWeight) * 31, 31, value.fontStyle);
        result = HashUtils.hashInt(value.fontSynthesis, result, 31);
        result = (value.fontFeatures.hashCode() + result) * 31;
        result = (value.textIndent.hashCode() + result) * 31;
        result = (value.lineHeight.hashCode() + result) * 31;
        // The packed size's long hash is added last without a further multiply.
        return Long.hashCode(value.packedSize) + result;
    }
}
