/*
 * Default enter (a) and exit (b) transitions under their shrunk name; m62 shows without them.
 */
package unnamed;

public final class ho3 {
    private ho3() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
