/*
 * Implements n89's i dispatch for a type with a label and two int fields. i subtracts one and
 * switches: 1 gives the byte 1, 3 gives a m99 built from DEFAULT_INSTANCE and a four-entry array,
 * 4 a new instance, 5 a ProtoBuilder, 6 the default instance, and any other value null. The static
 * block creates the default before registering it with n89.d.
 */
package unnamed;

public final class GeneratedProtoMessage extends n89 {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;

    @Override
    public final Object i(int methodToInvoke, n89 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ProtoConstants.MARKER, ""};
                GeneratedProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new m99(defaultInstance, "", objects);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedProtoMessage defaultInstance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        n89.d(GeneratedProtoMessage.class, defaultInstance);
    }

    private String label = "";
    private int state;
    private int flags;
}
