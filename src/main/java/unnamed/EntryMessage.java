/* The entry sub-message of inventory records. */
package unnamed;

public final class EntryMessage extends n89 {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();

    static {
        // Registers the default instance with n89 when the class is loaded.
        n89.d(EntryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int method, n89 message) {
        // The method number is shifted down by one. Method 1 gives the byte 1, 3 a m99 built on
        // the default instance, 4 a new message, 5 a ProtoBuilder and 6 the shared default. Method
        // 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new m99(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EntryMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
