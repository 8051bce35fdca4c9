package unnamed;

public final class ProtoDefaultInstance extends GeneratedMessageLite {
    private static final ProtoDefaultInstance DEFAULT_INSTANCE;

    static {
        ProtoDefaultInstance protoDefaultInstance = new ProtoDefaultInstance();
        DEFAULT_INSTANCE = protoDefaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoDefaultInstance.class, protoDefaultInstance);
    }

    public ProtoDefaultInstance() {
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case 3:
                return new ProtoDefaultInstance();
            case 4:
                return new DefaultParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
