/*
 * Vertically places a child of height extent in a container whose height is the low 32 bits of
 * size: a child that cannot fit inside both margins is centred, otherwise the alignment offset is
 * clamped to keep margin on each side.
 */
package unnamed;

public final class VerticalAlignment implements ChunkReader {
    public final VerticalBias alignment;
    public final int margin;

    public VerticalAlignment(VerticalBias alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int read(SourceBuffer sourceBuffer, long size, int extent) {
        int height = (int) (size & 4294967295L);
        // With height 100 and margin 10, extent 85 reaches 80, so the offset is round(15/2.0)=8;
        // extent 120 gives -10, overhanging both edges equally.
        if (extent >= height - (this.margin * 2)) {
            return Math.round((height - extent) / 2.0f * 1.0f);
        }
        return ComposeUiHelpers.coerceIn(this.alignment.offset(extent, height), this.margin, (height - this.margin) - extent);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalAlignment)) {
            return false;
        }
        VerticalAlignment verticalAlignment = (VerticalAlignment) other;
        return this.alignment.equals(verticalAlignment.alignment) && this.margin == verticalAlignment.margin;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.alignment.bias) * 31) + Integer.hashCode(this.margin);
    }

    @Override
    public final String toString() {
        return TextHelpers.closeWith(new StringBuilder("Vertical(alignment=").append(this.alignment).append(", margin="), this.margin, ')');
    }
}
