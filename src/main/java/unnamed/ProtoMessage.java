/*
 * Defines a lite protobuf-style message whose one default instance is created and registered with
 * LiteMessageBase when the class loads. dynamicMethod hands out schema info, fresh instances,
 * builders or that default instance on request.
 */
package unnamed;

public final class ProtoMessage extends LiteMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private NestedMessage firstField;
    private int flags;
    private NestedMessage secondField;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch uses i - 1, so an i of 1 returns byte 1, 4 returns a new message and 6
        // returns the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifier.INSTANCE});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
