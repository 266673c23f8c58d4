/*
 * Finds page-sized text ranges for accessibility navigation, reaching one visible node height
 * below or above a character offset. Both boundary methods round the node's bounds height into a
 * pixel step, map the offset to a line, move that step in y, convert the y back to a line, and
 * snap that line with findLineBoundary. They return null for empty text, for an offset with
 * nothing beyond it, or when reading the bounds throws IllegalStateException.
 */
package unnamed;

public final class AccessibilityTextLines extends TextBoundaryIterator {
    public static AccessibilityTextLines instance;
    public static final TextDirection RTL = TextDirection.Rtl;
    public static final TextDirection LTR = TextDirection.Ltr;
    public LayoutResult layoutResult;
    public AccessibilityNode node;

    @Override
    public final int[] getLineBoundariesAfter(int currentTextID) {
        if (getText().length() > 0 && currentTextID < getText().length()) {
            int rounded;
            try {
                NodeBounds bounds = this.node.getBounds();
                rounded = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException e) {
                return null;
            }
            if (currentTextID <= 0) {
                currentTextID = 0;
            }
            int line = this.layoutResult.lines.getLineForOffset(currentTextID);
            // Top of the line one visible page height below the current one
            float y = this.layoutResult.lines.getLineTop(line) + rounded;
            TextLayoutLines lines = this.layoutResult.lines;
            float lastLineTop = lines.getLineTop(lines.lineCount - 1);
            int endLine;
            if (y < lastLineTop) {
                endLine = this.layoutResult.lines.getLineForY(y);
            } else {
                endLine = this.layoutResult.lines.lineCount;
            }
            endLine--;
            // Adding 1 makes the end offset exclusive.
            return makeBoundaries(currentTextID, findLineBoundary(endLine, LTR) + 1);
        }
        return null;
    }

    @Override
    public final int[] getLineBoundariesBefore(int currentTextID) {
        if (getText().length() > 0 && currentTextID > 0) {
            int rounded;
            try {
                NodeBounds bounds = this.node.getBounds();
                rounded = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException e) {
                return null;
            }
            int length = getText().length();
            if (length <= currentTextID) {
                currentTextID = length;
            }
            int line = this.layoutResult.lines.getLineForOffset(currentTextID);
            // Top of the line one visible page height above the current one
            float y = this.layoutResult.lines.getLineTop(line) - rounded;
            int startLine;
            if (y > 0.0f) {
                startLine = this.layoutResult.lines.getLineForY(y);
            } else {
                startLine = 0;
            }
            // At the very end of the text, a start line above the current line moves down by one.
            return makeBoundaries(findLineBoundary(currentTextID == getText().length() && startLine < line ? startLine + 1 : startLine, AccessibilityTextLines.RTL), currentTextID);
        }
        return null;
    }

    /**
     * Gives the line start when direction differs from the paragraph direction at that start, else
     * the line end minus 1. Example: with start 20 and end 35 in left-to-right text, LTR gives 34
     * and RTL gives 20.
     */
    public final int findLineBoundary(int line, TextDirection direction) {
        int lineStart = this.layoutResult.getLineStart(line);
        TextDirection paragraphDirection = this.layoutResult.getDirection(lineStart);
        if (direction != paragraphDirection) {
            return this.layoutResult.getLineStart(line);
        }
        return this.layoutResult.lines.getLineEnd(line, false) - 1;
    }
}
