/*
 * Empty f36 subclass that fixes its type argument to Map<String, Object>.
 */
package unnamed;

import java.util.Map;

public final class StringObjectMapType
        extends f36<Map<String, Object>> {
}
