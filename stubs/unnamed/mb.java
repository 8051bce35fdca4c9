/* Stand-in for protobuf-lite's Android check (renamed): true when the Android framework is present. */
package unnamed;

public final class mb {
    private mb() {}

    public static boolean a() {
        try {
            Class.forName("android.app.Application");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
