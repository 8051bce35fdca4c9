/*
 * Kotlin's addSuppressed under its shrunk name.
 */
package unnamed;

public final class rpa {
    private rpa() {
    }

    public static void a(Throwable target, Throwable suppressed) {
        target.addSuppressed(suppressed);
    }
}
