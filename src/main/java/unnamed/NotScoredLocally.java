/*
 * Value wrapper around one `Block`.
 */
package unnamed;

public final class NotScoredLocally implements ValueClass {
    public final Block block;

    public NotScoredLocally(Block block) {
        // `getClass()` dereferences the argument, so a null block fails here, at construction,
        // with a NullPointerException.
        block.getClass();
        this.block = block;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotScoredLocally)) {
            return false;
        } else {
            NotScoredLocally that = (NotScoredLocally) other;
            // Equality is reference identity of the block; identical references always have equal
            // hash codes, so `hashCode` stays consistent with it.
            return this.block == that.block;
        }
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }

    @Override
    public final String toString() {
        return "NotScoredLocally(block=" + this.block + ")";
    }
}
