/*
 * Shared encoder that writes the storage part of a MetricsRecord as one nested object. That object
 * goes under the field name storageMetrics, which carries protobuf tag 1. The field descriptor is
 * built once in the static initializer.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ProtoObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldName STORAGE_METRICS_KEY;

    static {
        INSTANCE = new StorageMetricsEncoder();
        HashMap annotations = AnnotationMaps.singleEntry(ProtoTag.class, new ProtobufTagAnnotation(1));
        STORAGE_METRICS_KEY = new FieldName("storageMetrics", AnnotationMaps.unmodifiable(annotations));
    }

    @Override
    public final void encode(Object metrics, Object context) throws IOException {
        ((EncoderContext) context).encodeObject(STORAGE_METRICS_KEY, ((MetricsRecord) metrics).storage);
    }
}
