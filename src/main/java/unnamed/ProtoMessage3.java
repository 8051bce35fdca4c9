/*
 * Protobuf-lite message type whose default instance is created and registered with
 * GeneratedMessageLite when the class loads.
 */
package unnamed;

public final class ProtoMessage3 extends StateHolderBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int unusedCount;
    private byte memoizedIsInitialized = (byte) 2;
    private boolean unusedFlag = true;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Dispatch is on i minus one: an i of 1 returns memoizedIsInitialized, 3 returns message
        // info, 4 a new instance, 5 a builder and 6 the default instance. An i of 2 or any
        // unmatched value stores 1 when the argument is non-null and 0 otherwise, then returns
        // null.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
