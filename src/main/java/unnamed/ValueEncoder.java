/*
 * Writes int, long or object values under a FieldName and returns an encoder so calls can chain.
 * Any call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder encodeInt(FieldName fieldName, int i) throws IOException;

    ValueEncoder encodeLong(FieldName fieldName, long j) throws IOException;

    ValueEncoder encodeObject(FieldName fieldName, Object obj) throws IOException;
}
