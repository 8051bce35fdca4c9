/* The entry message of ProtoListMessage's repeated field (no fields of its own are read). */
package unnamed;

/**
 * Answers the numbered requests of i, where method minus one picks the case: a byte of 1, a
 * message info over the default instance, a new instance, a builder, or the shared default
 * instance.
 */
public final class ProtoMessage4 extends n89 {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    static {
        // Runs once when the class loads, so the default instance is registered before any request
        // reaches i.
        n89.d(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int method, n89 message) {
        // For example, method 1 gives case 0 and returns byte 1. Method 2, and any number outside
        // 1 to 6, falls to default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new m99(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
