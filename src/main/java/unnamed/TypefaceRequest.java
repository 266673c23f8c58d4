/*
 * Immutable value combining a font family, weight, style, synthesis mode and a resource-loader
 * key, compared field by field so that requests differing in any of the five are unequal. The hash
 * combines the same five fields, and the text form turns the style and synthesis codes into
 * readable names.
 */
package unnamed;

/**
 * Typeface request.
 */
public final class TypefaceRequest {

    public final uq1 fontFamily;
    public final ColorValue fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(uq1 fontFamily, ColorValue fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        if (!Equality.equal(this.fontFamily, typefaceRequest.fontFamily)) {
            return false;
        }
        if (!Equality.equal(this.fontWeight, typefaceRequest.fontWeight)) {
            return false;
        }
        if (this.fontStyle != typefaceRequest.fontStyle) {
            return false;
        }
        if (this.fontSynthesis != typefaceRequest.fontSynthesis) {
            return false;
        }
        return Equality.equal(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        uq1 fontFamily = this.fontFamily;
        // A null fontFamily contributes 0, fontWeight contributes through its value field, and
        // resourceLoaderCacheKey adds 0 when null.
        int hashCode = ((fontFamily == null ? 0 : fontFamily.hashCode()) * 31 + this.fontWeight.value) * 31;
        int mix = HashUtils.mix(this.fontStyle, hashCode, 31);
        int mix2 = HashUtils.mix(this.fontSynthesis, mix, 31);
        Object obj = this.resourceLoaderCacheKey;
        return mix2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        int fontStyle = this.fontStyle;
        // Style 0 prints Normal and 1 prints Italic; for example, a style of 2 prints Invalid.
        sb.append((Object) (fontStyle == 0 ? "Normal" : fontStyle == 1 ? "Italic" : "Invalid"));
        sb.append(", fontSynthesis=");
        int fontSynthetic = this.fontSynthesis;
        // Synthesis codes map 0 to None, 1 to Weight, 2 to Style and 65535 to All; any other
        // value, such as 3, prints as Invalid.
        sb.append((Object) (fontSynthetic == 0 ? "None" : fontSynthetic == 1 ? "Weight" : fontSynthetic == 2 ? "Style" : fontSynthetic == 65535 ? "All" : "Invalid"));
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
