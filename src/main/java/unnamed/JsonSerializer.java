/*
 * Contract that turns an object of a given type into a JSON element.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonSerializer {
    JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context);
}
