/*
 * Defines a message with three typed fields and an int flags field. One default instance is made
 * when the class loads and is handed, with the class, to n89.d.
 */
package unnamed;

public final class ProtoStatusMessage extends n89 {
    private static final ProtoStatusMessage DEFAULT_INSTANCE;

    static {
        ProtoStatusMessage protobuf = new ProtoStatusMessage();
        DEFAULT_INSTANCE = protobuf;
        n89.d(ProtoStatusMessage.class, protobuf);
    }

    private PrimaryType primaryField;
    private SecondaryType secondaryField;
    private TertiaryType tertiaryField;
    private int flags;

    // Dispatches on the requested operation: initialization flag, message info, new instance, builder, default instance.
    @Override
    public final Object i(int num, n89 message) {
        // num is shifted down by one: num 3 gives the m99 built from four strings, num 5 a
        // MessageBuilder on the default instance, and num 2 or anything above 6 null.
        int n = num - 1;
        if (n == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (n == 2) {
            final Object[] objects = new Object[]{"", "", "", ""};
            return new m99(ProtoStatusMessage.DEFAULT_INSTANCE, "", objects);
        }
        if (n == 3) {
            return new ProtoStatusMessage();
        }
        if (n != 4) {
            if (n == 5) {
                return ProtoStatusMessage.DEFAULT_INSTANCE;
            }
            return null;
        }
        return new MessageBuilder(ProtoStatusMessage.DEFAULT_INSTANCE);
    }
}
