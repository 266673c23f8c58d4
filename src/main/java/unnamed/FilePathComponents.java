/*
 * An immutable value pairing a root File with a list of path segments. Equality, hashing and the
 * string form all use both fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(File file, List list) {
        this.root = file;
        this.segments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal at once. Otherwise both root and segments must be equal,
        // and a null or foreign object fails the instanceof check and gives false.
        if (this != obj) {
            if (obj instanceof FilePathComponents) {
                FilePathComponents filePathComponents = (FilePathComponents) obj;
                if (this.root.equals(filePathComponents.root) && this.segments.equals(filePathComponents.segments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the segments' hash plus 31 times the root's hash, so objects that are equal
        // by both fields hash alike.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
    }
}
