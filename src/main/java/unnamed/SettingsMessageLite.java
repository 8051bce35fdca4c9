/*
 * Message type with a shared default instance registered through n89.d at class load. i() maps
 * request numbers like its sibling: 1 gives the byte 1, 3 an m99 on the default instance, 4 a new
 * message, 5 a jw8, 6 the default, others null.
 */
package unnamed;

public final class SettingsMessageLite extends n89 {
    private static final SettingsMessageLite DEFAULT_INSTANCE = new SettingsMessageLite();
    private int bitField0_;
    private r89 metadata_ = o89.d;

    @Override
    public final Object i(int i, n89 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new m99(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessageLite();
            case 4:
                return new jw8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        n89.d(SettingsMessageLite.class, DEFAULT_INSTANCE);
    }
}
