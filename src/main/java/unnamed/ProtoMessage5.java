/*
 * Message class extending n89, with one shared DEFAULT_INSTANCE that is created and passed to
 * n89.d with the class when the class loads; i answers numbered requests.
 */
package unnamed;

public final class ProtoMessage5 extends n89 {

    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int zbd;
    private boolean zbg;
    private String zbh = "";
    private EntryMessage zbe;
    private ProtoSubMessage zbf;
    /**
     * Starts at 2, which i can return before any request has set it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object i(int method, n89 message) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage5();
            }
            Object[] objArr = {"", "", "", "", ""};
            return new m99(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    static {
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        n89.d(ProtoMessage5.class, protoMessage5);
    }
}
