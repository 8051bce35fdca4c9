package unnamed;

public final class ProtoMessage2 extends n89 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int fieldD;
    private int fieldE;
    private int fieldF;
    private int fieldG;
    private int fieldH;
    private int fieldI;

    private t89 unknownFields;
    private t89 unknownFieldsCopy;

    // Dispatches by method index
    @Override
    public final Object i(int index, n89 message) {
        // Any index other than 1, 3, 4, 5 or 6 falls through to null; index 1 returns the byte 1.
        switch (index) {
            case 1:
                return (byte) 1;

            case 3:
                return new m99(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ProtoFieldType.class, "", ProtoFieldType.class});

            case 4:
                return new ProtoMessage2();

            case 5:
                return new DelegatingTypeAdapter(DEFAULT_INSTANCE);

            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        // The single default instance is stored here and passed to n89.d; index 6 of i hands back
        // this same object.
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        n89.d(ProtoMessage2.class, protoMessage2);
    }

    {
        // Both slots start out holding the same l99.d object.
        this.unknownFields = l99.d;
        this.unknownFieldsCopy = this.unknownFields;
    }
}
