/*
 * A generated message with a flags field and three strings, whose dispatchMethod answers the
 * runtime by code. The static block builds and registers the shared default instance.
 */
package unnamed;

public final class ProtoRecord2 extends GeneratedMessage implements ProtoRecordOrBuilder {
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    private int flags_;
    private String label_ = "";
    private String title_ = "";
    private String summary_ = "";

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage argument) {
        // Codes are shifted by one: 1 gives the byte 1, 3 gives schema info, 4 a new message, 5 a
        // builder and 6 the default instance; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoRecord2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE, (byte) 6);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE = new ProtoRecord2());
    }
}
