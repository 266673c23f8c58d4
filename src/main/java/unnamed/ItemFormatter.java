/*
 * Interface for turning an object into a String and for exposing an iterator of entries.
 */
package unnamed;

import java.util.Iterator;

public interface ItemFormatter {
    String format(Object object);

    Iterator entries();
}
