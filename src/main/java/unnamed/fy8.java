/*
 * Keeps one default instance, registered through n89.d when the class loads. i switches on method
 * minus one: method 1 gives byte 1, 3 an m99 over the default instance, 4 a new instance, 5 a px8
 * over the default, 6 the default itself, and any other value, including 2, gives null.
 */
package unnamed;

public final class fy8 extends n89 {
    private static final fy8 zbb;
    // The message fields below are read reflectively through the message schema.
    private int zbd;
    private cy8 zbe;
    private double zbf;
    private double zbg;

    static {
        fy8 defaultInstance = new fy8();
        zbb = defaultInstance;
        n89.d(fy8.class, defaultInstance);
    }

    @Override
    public final Object i(int method, n89 argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new m99(zbb, "", new Object[]{"", "", "", ""});
            case 3:
                return new fy8();
            case 4:
                return new px8(zbb);
            case 5:
                return zbb;
            default:
                return null;
        }
    }
}
