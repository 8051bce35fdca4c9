/*
 * The composition local holding the colour scheme (an mq1) under its shrunk name.
 */
package unnamed;

public final class oq1 {
    public static final LocalKey a = LocalKey.of(() -> mq1.DEFAULT);

    private oq1() {
    }
}
