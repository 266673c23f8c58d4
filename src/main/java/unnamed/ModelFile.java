/*
 * Holds a named file's URL, SHA-256 string and byte count as a value compared over all four
 * fields.
 */
package unnamed;

import java.util.Objects;

public final class ModelFile {
    public final String name;
    public final String url;
    public final String sha256;
    /**
     * A long, so sizes past two gigabytes fit.
     */
    public final long bytes;

    public ModelFile(String name, String url, String sha256, long bytes) {
        this.name = name;
        this.url = url;
        this.sha256 = sha256;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelFile)) {
            return false;
        }
        ModelFile o = (ModelFile) other;
        // The SHA-256 strings compare case-sensitively, so the same hex digest in another letter
        // case counts as different.
        return Objects.equals(name, o.name)
                && Objects.equals(url, o.url)
                && Objects.equals(sha256, o.sha256)
                && bytes == o.bytes;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(name);
        result = result * 31 + Objects.hashCode(url);
        result = result * 31 + Objects.hashCode(sha256);
        result = result * 31 + Long.hashCode(bytes);
        return result;
    }

    @Override
    public String toString() {
        return "ModelFile(name=" + name + ", url=" + url + ", sha256=" + sha256 + ", bytes=" + bytes + ")";
    }
}
