/*
 * Value type pairing a non-null version string with a list of ModelFile entries; equals, hashCode
 * and toString all use both fields.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ModelSpec {
    public final String version;
    public final ArrayList<ModelFile> files;

    public ModelSpec(String version, ArrayList<ModelFile> files) {
        version.getClass();
        this.version = version;
        this.files = files;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelSpec)) return false;
        ModelSpec o = (ModelSpec) other;
        return Intrinsics.areEqual(this.version, o.version) && this.files.equals(o.files);
    }

    @Override
    public final int hashCode() {
        // Because both fields feed the hash, specs that are equal get equal hashes; a null files
        // list throws here and in equals.
        return this.files.hashCode() + (this.version.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ModelSpec(version=" + this.version + ", files=" + this.files + ")";
    }
}
