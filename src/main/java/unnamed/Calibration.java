/*
 * Holds a version, a URL and a SHA-256 string, with equality, hashing and text all built from
 * those three fields.
 */
package unnamed;

import java.util.Objects;

public final class Calibration {
    public final String version;
    public final String url;
    public final String sha256;

    public Calibration(String version, String url, String sha256) {
        this.version = version;
        this.url = url;
        this.sha256 = sha256;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Calibration)) {
            return false;
        }
        Calibration o = (Calibration) other;
        return Objects.equals(version, o.version)
                && Objects.equals(url, o.url)
                && Objects.equals(sha256, o.sha256);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0 through Objects.hashCode, and equals compares the same three
        // fields null-safely, so equal objects always hash alike.
        int result = Objects.hashCode(version);
        result = result * 31 + Objects.hashCode(url);
        result = result * 31 + Objects.hashCode(sha256);
        return result;
    }

    @Override
    public String toString() {
        return "Calibration(version=" + version + ", url=" + url + ", sha256=" + sha256 + ")";
    }
}
