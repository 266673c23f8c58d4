package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Encoder that can also write a ready-built JSON element.
 */
public interface JsonElementEncoder extends Encoder, CompositeEncoder {
    oc2 descriptor();

    void encodeJson(kotlinx.serialization.json.b element);
}
