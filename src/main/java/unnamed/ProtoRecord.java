/*
 * Record type with a count and two string fields that default to empty. The static block registers
 * the shared default instance with n89 at load time, and i answers n89's requests by number.
 */
package unnamed;

public final class ProtoRecord extends n89 {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int count_;
    private String first_ = "";
    private String second_ = "";

    static {
        n89.d(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int method, n89 other) {
        // The switch uses method minus 1. That value selects as follows: 0 returns byte 1; 2
        // returns an m99 over the default instance; 3 returns a new instance; 4 returns a t69 over
        // the default; 5 returns the default itself; anything else returns null.
        switch (method - 1) {
            case 3:
                return new ProtoRecord();
            case 4:
                return new t69(DEFAULT_INSTANCE);
            case 2:
                Object[] objArr = {"", "", ""};
                return new m99(DEFAULT_INSTANCE, "", objArr);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }
}
