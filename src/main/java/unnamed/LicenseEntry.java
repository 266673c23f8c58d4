/*
 * Immutable value holding three strings, with field-wise equality, hashing and a readable
 * toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class LicenseEntry {
    public final String id;
    public final String title;
    public final String body;

    public LicenseEntry(String id, String title, String body) {
        // Calling getClass on a null argument throws NullPointerException, so every stored field
        // is non-null.
        id.getClass();
        title.getClass();
        body.getClass();
        this.id = id;
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseEntry)) {
            return false;
        }
        LicenseEntry entry = (LicenseEntry) other;
        return Intrinsics.areEqual(this.id, entry.id) && Intrinsics.areEqual(this.title, entry.title) && Intrinsics.areEqual(this.body, entry.body);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as ((id*31)+title)*31+body. This uses the same fields as
        // equals, so equal entries hash alike.
        int result = Objects.hashCode(this.id);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.body);
        return result;
    }

    @Override
    public final String toString() {
        return "LicenseEntry(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ")";
    }
}
