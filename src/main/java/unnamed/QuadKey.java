/*
 * Combines four nullable SpanStyle values into one key with value equality. Two keys match when
 * every position matches through Intrinsics2.areEqual, and hashCode mixes the four values in order
 * so that equal keys hash alike.
 */
package unnamed;

public final class QuadKey {
    public final SpanStyle first;
    public final SpanStyle fourth;
    public final SpanStyle second;
    public final SpanStyle third;

    public QuadKey(SpanStyle spanStyle, SpanStyle spanStyle2, SpanStyle spanStyle3, SpanStyle spanStyle4) {
        this.first = spanStyle;
        this.second = spanStyle2;
        this.third = spanStyle3;
        this.fourth = spanStyle4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof QuadKey)) {
            return false;
        }
        QuadKey quadKey = (QuadKey) obj;
        if (!Intrinsics2.areEqual(this.first, quadKey.first)) {
            return false;
        }
        if (!Intrinsics2.areEqual(this.second, quadKey.second)) {
            return false;
        }
        if (!Intrinsics2.areEqual(this.third, quadKey.third)) {
            return false;
        }
        if (!Intrinsics2.areEqual(this.fourth, quadKey.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SpanStyle spanStyle = this.first;
        int i = 0;
        // The hash folds from left to right with multiplier 31, and a null counts as 0. Hashes 1,
        // 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810, and four nulls give 0. Because order matters,
        // swapping two styles usually changes the hash.
        int hashCode = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        SpanStyle spanStyle2 = this.second;
        int hashCode2 = (hashCode + (spanStyle2 != null ? spanStyle2.hashCode() : 0)) * 31;
        SpanStyle spanStyle3 = this.third;
        int hashCode3 = (hashCode2 + (spanStyle3 != null ? spanStyle3.hashCode() : 0)) * 31;
        SpanStyle spanStyle4 = this.fourth;
        if (spanStyle4 != null) {
            i = spanStyle4.hashCode();
        }
        return hashCode3 + i;
    }
}
