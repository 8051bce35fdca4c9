/*
 * Lite protobuf message with one shared default instance, which the static block creates and
 * registers with the base class. invokeMethod answers numbered requests from the base class by
 * returning a constant, a schema description, a new message, a builder or the default instance.
 * ratio starts at 0.2 and mode starts as the shared empty list.
 */
package unnamed;

/**
 * Lite protobuf message with int, boolean and float scalars and one repeated field.
 */
public final class ProtoConfig extends LiteProtoMessage {

    private static final ProtoConfig DEFAULT_INSTANCE;
    private int flags;
    private float ratio = 0.2f;
    private boolean enabled;
    private SlicableList mode;


    @Override
    public final Object invokeMethod(int i, LiteProtoMessage message) {
        // The request number is shifted down by one. For example, 4 becomes case 3 and returns a
        // fresh message. Request 2, which maps to case 1, and any unlisted number return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ConfigItem.class});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        LiteProtoMessage.registerDefault(ProtoConfig.class, defaultInstance);
    }

    {
        // Each new instance starts with the shared empty list rather than null for its repeated
        // field.
        this.mode = EmptyFieldList.EMPTY;
    }


}
