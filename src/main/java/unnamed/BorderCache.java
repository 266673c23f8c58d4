/*
 * Holds four nullable, publicly mutable drawing objects (a bitmap, a canvas, a draw context and an
 * outline path), all starting null; equality, hash and string form cover exactly these four.
 */
package unnamed;

public final class BorderCache {
    public CacheBitmap imageBitmap = null;
    public CacheCanvas canvas = null;
    public CanvasDrawContext canvasDrawScope = null;
    public OutlinePath borderPath = null;

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof BorderCache)
                && Equality.equal(this.imageBitmap, ((BorderCache) other).imageBitmap)
                && Equality.equal(this.canvas, ((BorderCache) other).canvas)
                && Equality.equal(this.canvasDrawScope, ((BorderCache) other).canvasDrawScope)
                && Equality.equal(this.borderPath, ((BorderCache) other).borderPath));
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes as ((a*31+b)*31+c)*31+d, with null counting as 0, so hashes 1, 2,
        // 3, 4 give 31810. Because the fields are mutable, changing one after the object is used
        // as a hash key changes its hash.
        return ((((((this.imageBitmap == null ? 0 : this.imageBitmap.hashCode()) * 31) + (this.canvas == null ? 0 : this.canvas.hashCode())) * 31) + (this.canvasDrawScope == null ? 0 : this.canvasDrawScope.hashCode())) * 31) + (this.borderPath != null ? this.borderPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
    }
}
