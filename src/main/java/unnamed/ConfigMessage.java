/*
 * A protobuf lite message with two int fields and three message-typed fields. The static block
 * builds one shared default instance and hands it to the runtime, and i() answers the runtime's
 * numbered requests.
 */
package unnamed;

/**
 * Protobuf-generated message (lite variant).
 */
public final class ConfigMessage extends GeneratedMessageLite {

    private static final ConfigMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessageLite.d(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Field names are resolved by the protobuf runtime
    private int zbd;
    private int zbe;
    private db9 zbf;
    private ua9 zbg;
    private va9 zbh;

    @Override
    public final Object i(int op, GeneratedMessageLite instance) {
        // The op code is shifted down by one: op 1 returns the byte 1, op 3 returns the schema
        // info, op 4 a new message, op 5 a wrapper around the default instance, and op 6 the
        // default itself; op 2 and all other codes return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = new Object[]{
                        "", "", i19.D, "", "", ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "", info);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
