/* Kotlin's failed-precondition throw under its shrunk name. */
package unnamed;

public final class bv3 {
    private bv3() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
