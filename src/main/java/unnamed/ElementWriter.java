/*
 * Callback that writes one element with a value and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ElementWriter {
    void write(Object element, Object value) throws IOException;
}
