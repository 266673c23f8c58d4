/*
 * Holds a single shared log tag, built once through LogTags.tagged.
 */
package unnamed;

public abstract class StorageNotLowConstants {
    public static final String TAG = LogTags.tagged("StorageNotLowTracker");
}
