/*
 * Encoder that also exposes a descriptor and writes ready-built JSON elements.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface JsonElementEncoder extends Encoder, fr0 {
    oc2 descriptor();

    void encodeJson(kotlinx.serialization.json.b element);
}
