/*
 * Places a popup relative to an anchor and returns x in the high 32 bits and y in the low 32 bits
 * of one long. The starting x is anchorBounds.a plus half of d() minus the popup width. If that x
 * is negative, x falls back to a. If x plus the width passes the window width, x becomes c minus
 * the width. y is the popup height plus the offset above b, or d plus the offset when that would
 * be negative.
 */
package unnamed;

public final class AlignmentOffsetPositioner implements e34 {
    public final int offset;

    public AlignmentOffsetPositioner(int offset) {
        this.offset = offset;
    }

    @Override
    public final long e(SourceBuffer anchorBounds, long windowSize, LayoutDirection2 layoutDirection, long popupSize) {
        int left = anchorBounds.a;
        int x = ((anchorBounds.d() - ((int) (popupSize >> 32))) / 2) + left;
        int popupWidth = (int) (popupSize >> 32);
        if (x < 0) {
            x = anchorBounds.a;
        } else if (x + popupWidth > ((int) (windowSize >> 32))) {
            x = anchorBounds.c - popupWidth;
        }
        int y = (anchorBounds.b - ((int) (popupSize & 4294967295L))) - this.offset;
        if (y < 0) {
            y = anchorBounds.d + this.offset;
        }
        return (y & 4294967295L) | (((long) x) << 32);
    }
}
