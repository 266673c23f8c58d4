/*
 * Immutable label made of an initial, a color key and an upper-case display name, with equality
 * and hashing over all three fields.
 */
package unnamed;

public final class CharacterLabel {
    public final String initial;
    public final ColorKey colorKey;
    public final String displayNameCaps;

    public CharacterLabel(String initial, ColorKey colorKey, String displayNameCaps) {
        this.initial = initial;
        this.colorKey = colorKey;
        this.displayNameCaps = displayNameCaps;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof CharacterLabel) {
            CharacterLabel that = (CharacterLabel) other;
            // colorKey is compared by reference (!=), while the two strings use equals(). Calling
            // equals() on a null initial or name throws.
            if(!this.initial.equals(that.initial) || this.colorKey != that.colorKey || !this.displayNameCaps.equals(that.displayNameCaps)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the three fields. Each field is dereferenced, so all
        // three must be non-null.
        int result = this.initial.hashCode();
        int h1 = result * 31;
        int h2 = h1 + this.colorKey.hashCode();
        int h3 = h2 * 31;
        return h3 + this.displayNameCaps.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with "Entry(", not with the class name.
        return new StringBuilder("Entry(initial=").append(this.initial).append(", colorKey=").append(this.colorKey)
                .append(", displayNameCaps=").append(this.displayNameCaps).append(")").toString();
    }
}
