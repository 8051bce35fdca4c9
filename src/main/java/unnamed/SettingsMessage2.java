/*
 * Message type with one shared default instance, registered with fn9 at class load. m() answers
 * numbered requests: 1 gives the byte 1, 3 a zr9 built on the default instance, 4 a new empty
 * message, 5 a d3a, 6 the default itself, other numbers null.
 */
package unnamed;

public final class SettingsMessage2 extends fn9 implements wq9 {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0_;
    private mx9 metadata_;
    private vj9 payload_ = vj9.b;
    private int pageSize_ = 1;
    private float loadFactor_ = 0.75F;
    private boolean enabled_ = true;

    @Override
    public final Object m(int i, fn9 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new zr9(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new d3a(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it already exists when fn9.h receives
        // it.
        fn9.h(SettingsMessage2.class, DEFAULT_INSTANCE);
    }
}
