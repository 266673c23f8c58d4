/*
 * A comparable version value, exposed as DEFAULT, whose packed versionCode drives ordering,
 * equality and hashing. toString returns the fixed text 2.3.0.
 */
package unnamed;

public final class SdkVersion implements Comparable {
    public static final SdkVersion DEFAULT = new SdkVersion();
    public final int versionCode;

    public SdkVersion() {
        // 2 << 16 | 3 << 8 | 0, i.e. version 2.3.0
        versionCode = 131840;
    }

    @Override
    public final int compareTo(Object object) {
        SdkVersion version = (SdkVersion) object;
        version.getClass();
        // Returns the difference of the two codes, which is negative, zero or positive as this
        // version is lower, equal or higher. A null argument throws NullPointerException at
        // getClass.
        return versionCode - version.versionCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        SdkVersion sdk;
        if (object instanceof SdkVersion) {
            sdk = (SdkVersion) object;
        } else {
            sdk = null;
        }
        // Anything that is not an SdkVersion, null included, is unequal.
        if (sdk == null) {
            return false;
        }
        return versionCode == sdk.versionCode;
    }

    @Override
    public final int hashCode() {
        return versionCode;
    }

    @Override
    public final String toString() {
        // Returns a constant instead of unpacking versionCode, which the only constructor sets to
        // the same value every time.
        return "2.3.0";
    }
}
