/*
 * Defines a message with one list field, entries, which starts as EmptyFieldList.EMPTY_LIST. A
 * single default instance is made when the class loads and is handed, with the class, to n89.d.
 */
package unnamed;

public final class ProtoListMessage extends n89 {
    private static final ProtoListMessage DEFAULT_INSTANCE;

    static {
        ProtoListMessage protobuf = new ProtoListMessage();
        DEFAULT_INSTANCE = protobuf;
        n89.d(ProtoListMessage.class, protobuf);
    }

    private SlicableList entries = EmptyFieldList.EMPTY_LIST;

    // Dispatches on the requested operation: initialization flag, message info, new instance, builder, default instance.
    @Override
    public final Object i(int num, n89 message) {
        // num is shifted down by one, so i(5, m) gives n = 4 and returns a ProtoBuilder, while num
        // 2 or anything above 6 returns null.
        int n = num - 1;
        if (n == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (n == 2) {
            final Object[] objects = new Object[]{"", ProtoMessage4.class};
            return new m99(ProtoListMessage.DEFAULT_INSTANCE, "", objects);
        }
        if (n == 3) {
            return new ProtoListMessage();
        }
        if (n != 4) {
            if (n == 5) {
                return ProtoListMessage.DEFAULT_INSTANCE;
            }
            return null;
        }
        return new ProtoBuilder(ProtoListMessage.DEFAULT_INSTANCE);
    }
}
