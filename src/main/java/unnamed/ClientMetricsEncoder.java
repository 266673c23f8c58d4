/*
 * Writes the four fields of a LogDropResult into a ValueEncoder, using field descriptors built
 * once when the class loads. Each descriptor pairs a field name with a ProtoField annotation that
 * carries its protobuf tag: 1 for window, 2 for logSourceMetrics, 3 for globalMetrics and 4 for
 * appNamespace. The wire tag is therefore fixed by these descriptors and not by the order of the
 * add calls.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectFieldEncoder {
    /**
     * The single shared encoder keeps no per-call state and only reads the static descriptors.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldName windowDescriptor;
    public static final FieldName logSourceMetricsDescriptor;
    public static final FieldName globalMetricsDescriptor;
    public static final FieldName appNamespaceDescriptor;

    static {
        // Each pair of lines builds an annotation map holding the tag, freezes it with
        // immutableCopy and attaches it to the field name. Changing a tag number here changes the
        // encoded output for that field.
        HashMap windowProperties = Definitions.annotationMap(ProtoField.class, new ProtobufTagAnnotation(1));
        windowDescriptor = new FieldName("window", Definitions.immutableCopy(windowProperties));
        HashMap logSourceMetricsProperties = Definitions.annotationMap(ProtoField.class, new ProtobufTagAnnotation(2));
        logSourceMetricsDescriptor = new FieldName("logSourceMetrics", Definitions.immutableCopy(logSourceMetricsProperties));
        HashMap globalMetricsProperties = Definitions.annotationMap(ProtoField.class, new ProtobufTagAnnotation(3));
        globalMetricsDescriptor = new FieldName("globalMetrics", Definitions.immutableCopy(globalMetricsProperties));
        HashMap appNamespaceProperties = Definitions.annotationMap(ProtoField.class, new ProtobufTagAnnotation(4));
        appNamespaceDescriptor = new FieldName("appNamespace", Definitions.immutableCopy(appNamespaceProperties));
    }

    @Override // unnamed.ObjectFieldEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a LogDropResult and the second a ValueEncoder, or these casts
        // throw ClassCastException before anything is written.
        LogDropResult logDropResult = (LogDropResult) obj;
        ValueEncoder valueEncoder = (ValueEncoder) obj2;
        valueEncoder.add(windowDescriptor, logDropResult.window);
        valueEncoder.add(logSourceMetricsDescriptor, logDropResult.logSourceMetrics);
        valueEncoder.add(globalMetricsDescriptor, logDropResult.globalMetrics);
        valueEncoder.add(appNamespaceDescriptor, logDropResult.appNamespace);
    }
}
