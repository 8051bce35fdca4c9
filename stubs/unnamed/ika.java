/*
 * The node updater under its shrunk name; see NodeUpdater.
 */
package unnamed;

public final class ika {
    private ika() {
    }

    public static void d(Object setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void c(Composer composer) {
    }
}
