package unnamed;

public final class SourceLocation {

    // --- Instance Fields ---

    public int location;

    // --- Constructors ---

    public SourceLocation(int location) {
        // Integer.MIN_VALUE is reserved to mean unset, so it cannot be stored as a real location.
        this.location = location;
    }

    // --- Methods ---

    /** Whether a location is set; Integer.MIN_VALUE means none. */
    public final boolean hasLocation() {
        return location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        // Appends the location to the default Object text.
        return HashUtils.finishWithInt(new StringBuilder().append(super.toString()).append("{ location = "), location, " }");
    }
}
