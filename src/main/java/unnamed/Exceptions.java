/* Attaches a diagnostic detail to an error as a suppressed exception. */
package unnamed;

public abstract class Exceptions {
    public static void attachDetail(Throwable error, Throwable detail) {
        if (error != detail) {
            error.addSuppressed(detail);
        }
    }
}
