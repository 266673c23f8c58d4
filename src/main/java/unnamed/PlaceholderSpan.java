/*
 * Text span that reserves room in a line but draws nothing: getSize captures the paint's font
 * metrics, records the span size and copies adjusted metrics into the caller's object, while draw
 * is empty. getHeight and getFontMetrics are valid only after getSize has run.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan
{
    public int width;
    public int height;
    public boolean laidOut;
    public Paint.FontMetricsInt fontMetrics;

    public final Paint.FontMetricsInt getFontMetrics() {
        final Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt == null) {
            Equality.throwUninitializedPropertyAccessException("fontMetrics");
            throw null;
        }
        return fontMetricsInt;
    }

    public int getSize(final Paint paint, final CharSequence charSequence, final int n, final int n2, final Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Ascent is negative above the baseline and descent positive below it, so a descent not
        // exceeding the ascent means a non-positive line height, which is rejected.
        if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
            LayoutChecks.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.");
        }
        // Both dimensions come from ceil(0.0), so width and height are 0 and the span advances the
        // line by nothing.
        final float ceil = (float)Math.ceil(0.0);
        final float ceil2 = (float)Math.ceil(0.0);
        this.width = (int)ceil;
        this.height = (int)ceil2;
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.getFontMetrics().ascent;
            fontMetricsInt.descent = this.getFontMetrics().descent;
            fontMetricsInt.leading = this.getFontMetrics().leading;
            // The ascent is raised to at least the span height; with height 0 this only clamps a
            // positive ascent down to 0, and top and bottom then widen to cover the ascent and
            // descent.
            if (fontMetricsInt.ascent > -this.getHeight()) {
                fontMetricsInt.ascent = -this.getHeight();
            }
            fontMetricsInt.top = Math.min(this.getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(this.getFontMetrics().bottom, fontMetricsInt.descent);
        }
        if (!this.laidOut) {
            LayoutChecks.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }

    public void draw(final Canvas canvas, final CharSequence charSequence, final int n, final int n2, final float n3, final int n4, final int n5, final int n6, final Paint paint) {
    }

    public final int getHeight() {
        if (!this.laidOut) {
            LayoutChecks.throwIllegalState("PlaceholderSpan is not laid out yet.");
        }
        return this.height;
    }
}
