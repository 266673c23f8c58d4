/*
 * Interface combining java.util.List with ye2, declaring no members of its own.
 */
package unnamed;

import java.util.List;

public interface hi1 extends List, ye2 {
}
