/*
 * Returns whatever set of int arrays ComposeUtils2.loadEmojiSet supplies.
 */
package unnamed;

import java.util.Set;

public abstract class SetFactory {
    public static Set<int[]> emptyIntArraySet() {
        return ComposeUtils2.loadEmojiSet();
    }
}
