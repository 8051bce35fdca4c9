/*
 * A protobuf-lite message holding a list field, whose default instance is created and registered
 * when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
    private final static ProtoMessage DEFAULT_INSTANCE;
    private FieldList fields_ = EmptyFieldList.EMPTY;

    @Override
    public final Object dispatch(final int COMPARATOR, final GeneratedMessageLite message) {
        switch (COMPARATOR-1) {
            case 0:
                return (byte)1;
            default:
            case 1:
                return null;
            case 2:
                Object[] pruneObjs =  new Object[]{"", RepeatedItem.class};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", pruneObjs);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /** The size of this message's body as the schema writes it. */
    public final int serializedSize(MessageSchema schema) {
        // Serializes the whole message into a buffer on every call and returns the byte count.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        schema.writeTo(this, out);
        return out.size();
    }

    static {
        DEFAULT_INSTANCE = (ProtoMessage)(new ProtoMessage());
        GeneratedMessageLite.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

}
