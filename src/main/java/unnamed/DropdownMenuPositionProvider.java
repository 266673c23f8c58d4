/*
 * Turns an anchor rectangle, a window size and a popup size into a popup position. The two sizes
 * and the result are packed as two 32-bit ints in a long. The constructor converts the dp content
 * offset and a 48 dp margin to pixels once and builds every candidate resolver. calculatePosition
 * then picks the edge fallbacks by which half of the window the anchor sits in, runs the
 * horizontal and vertical candidate lists, and packs x and y. It reports the anchor and the
 * resulting rectangle through onPositionCalculated before returning.
 */
package unnamed;

import java.util.List;

/**
 * Positions a dropdown popup. Horizontal and vertical placements are tried in turn and the
 * first one that fits inside the window is kept; the last candidate is used if none fits.
 */
public final class DropdownMenuPositionProvider implements PopupPositionProvider {
    public final long contentOffset;
    public final DensityScope density;
    public final int verticalMargin;
    public final PositionCallback onPositionCalculated;
    public final BiasResolver leftAnchor;
    public final BiasResolver rightAnchor;
    public final FixedPlacement topPlacement;
    public final FixedPlacement bottomPlacement;
    public final SpacedBiasResolver menuStartOffset;
    public final SpacedBiasResolver menuEndOffset;
    public final SpacedBiasResolver menuCenterOffset;
    public final VerticalAlignment startPlacement;
    public final VerticalAlignment endPlacement;

    public DropdownMenuPositionProvider(long contentOffset, DensityScope density, PositionCallback onPositionCalculated) {
        // The pixel margin is kept both for the vertical fit test in calculatePosition and for the
        // two window-edge vertical placements.
        int margin = density.dpToPx(48.0F);
        this.contentOffset = contentOffset;
        this.density = density;
        verticalMargin = margin;
        this.onPositionCalculated = onPositionCalculated;
        // The high 32 bits of contentOffset hold the x offset, the low 32 bits the y offset.
        int offsetX = density.dpToPx(Float.intBitsToFloat((int) (contentOffset >> 32)));
        HorizontalBias start = BiasConstants.START;
        leftAnchor = new BiasResolver(start, start, offsetX);
        HorizontalBias end = BiasConstants.END;
        rightAnchor = new BiasResolver(end, end, offsetX);
        topPlacement = new FixedPlacement(EdgeBias.LEFT);
        bottomPlacement = new FixedPlacement(EdgeBias.RIGHT);
        // offsetY feeds only the three SpacedBiasResolver candidates; the window-edge placements
        // use verticalMargin instead.
        int offsetY = density.dpToPx(Float.intBitsToFloat((int) (contentOffset & 0xffffffffL)));
        VerticalBias top = BiasConstants.TOP;
        VerticalBias bottom = BiasConstants.BOTTOM;
        menuStartOffset = new SpacedBiasResolver(top, bottom, offsetY);
        menuEndOffset = new SpacedBiasResolver(bottom, top, offsetY);
        menuCenterOffset = new SpacedBiasResolver(BiasConstants.CENTER, top, offsetY);
        startPlacement = new VerticalAlignment(top, verticalMargin);
        endPlacement = new VerticalAlignment(bottom, verticalMargin);
    }

    @Override
    public final long calculatePosition(SourceBuffer anchorBounds, long windowSize, LayoutDirection2 layoutDirection, long popupContentSize) {
        // topLeft packs x in the high 32 bits and y in the low 32, the same layout as the window
        // and popup size longs.
        int anchorX = (int) (anchorBounds.topLeft() >> 32);
        int windowWidth = (int) (windowSize >> 32);
        // Anchors left of the window's middle fall back to topPlacement, and all others to
        // bottomPlacement. With a width of 1080, anchorX 500 takes the first and 600 the second.
        FixedPlacement edgePlacement = anchorX < windowWidth / 2 ? topPlacement : bottomPlacement;
        // Order matters: leftAnchor is tried first, rightAnchor second and the chosen edge
        // placement last.
        List horizontalCandidates = CollectionUtils.listOf(new HorizontalPosition[]{leftAnchor, rightAnchor, edgePlacement});
        int horizontalCount = horizontalCandidates.size();
        int horizontalIndex = 0;
        int x;
        while (true) {
            if (horizontalIndex >= horizontalCount) {
                x = 0;
                break;
            }
            HorizontalPosition candidate = (HorizontalPosition) horizontalCandidates.get(horizontalIndex);
            int popupWidth = (int) (popupContentSize >> 32);
            x = candidate.position(anchorBounds, windowSize, popupWidth, layoutDirection);
            // A candidate fits when the popup lies inside 0 to windowWidth. With width 1080, popup
            // 400 and x 700 the right edge is 1100, so the next candidate is tried. The last
            // candidate is accepted without any check.
            if (horizontalIndex == horizontalCandidates.size() - 1 || x >= 0 && popupWidth + x <= windowWidth) {
                break;
            }
            horizontalIndex++;
        }
        int anchorY = (int) (anchorBounds.topLeft() & 0xffffffffL);
        int windowHeight = (int) (windowSize & 0xffffffffL);
        // The same half-window rule applies vertically: anchors in the upper half use
        // startPlacement and all others use endPlacement.
        VerticalAlignment windowPlacement = anchorY < windowHeight / 2 ? startPlacement : endPlacement;
        List verticalCandidates = CollectionUtils.listOf(new VerticalPosition[]{menuStartOffset, menuEndOffset, menuCenterOffset, windowPlacement});
        int verticalCount = verticalCandidates.size();
        int verticalIndex = 0;
        int y;
        while (true) {
            if (verticalIndex >= verticalCount) {
                y = 0;
                break;
            }
            VerticalPosition candidate = (VerticalPosition) verticalCandidates.get(verticalIndex);
            int popupHeight = (int) (popupContentSize & 0xffffffffL);
            y = candidate.position(anchorBounds, windowSize, popupHeight);
            // The last candidate wins unchecked, so y always comes from some candidate.
            if (verticalIndex == verticalCandidates.size() - 1) {
                break;
            }
            int margin = this.verticalMargin;
            // The fit test keeps the margin on both sides. With a height of 2000 and a margin of
            // 144, y 100 fails, and y 200 with popup height 1700 fails because 1900 exceeds 1856.
            if (y >= margin && popupHeight + y <= windowHeight - margin) {
                break;
            }
            verticalIndex++;
        }
        // x goes to the high word, and masking y stops a negative y from filling the high bits
        // through sign extension.
        long position = (long) x << 32 | y & 0xffffffffL;
        // The callback runs on every calculation with the anchor and the popup rectangle built
        // from the position and size.
        onPositionCalculated.invoke(anchorBounds, RectUtils.rectOf(position, popupContentSize));
        return position;
    }

    /**
     * Equality and hashCode use only contentOffset, density, verticalMargin and the callback,
     * since every resolver field is derived from them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DropdownMenuPositionProvider) {
                DropdownMenuPositionProvider that = (DropdownMenuPositionProvider) other;
                if (contentOffset == that.contentOffset && Equality.equal(density, that.density)
                        && verticalMargin == that.verticalMargin
                        && Equality.equal(onPositionCalculated, that.onPositionCalculated)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(contentOffset) * 31;
        int withDensity = (density.hashCode() + hash) * 31;
        int withMargin = HashMixer.mixInt(verticalMargin, withDensity, 31);
        return onPositionCalculated.hashCode() + withMargin;
    }

    @Override
    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + DpOffsetFormat.toDebugString(contentOffset) + ", density=" + density
                + ", verticalMargin=" + verticalMargin + ", onPositionCalculated=" + onPositionCalculated + ")";
    }
}
