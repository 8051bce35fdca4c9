/*
 * Message type with one shared default instance, registered with LiteMessage at class load, and a
 * dispatchMethod that answers runtime queries by a numeric id.
 */
package unnamed;

public final class DefaultProtoMessage extends LiteMessage {

    private static final DefaultProtoMessage DEFAULT_INSTANCE = new DefaultProtoMessage();
    private int statusCode;
    private NestedMessage detail;
    private int versionNumber;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE has already been assigned
        // when it is registered here.
        LiteMessage.registerDefaultInstance(DefaultProtoMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches by method id to the initialization flag, schema info, a new instance, a builder or the default instance.
    @Override
    public final Object dispatchMethod(int i, LiteMessage message) {
        // Ids are shifted down by one: id 1 hits case 0 and reports initialized as byte 1, id 2
        // has no case and returns null, and ids 3 to 6 reach cases 2 to 5.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumChecks.verifier, ""});
            }
            case 3: {
                return new DefaultProtoMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
