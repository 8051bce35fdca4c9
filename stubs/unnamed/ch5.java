/* Stand-in for a library error helper (renamed): rethrows a checked reflection failure unchecked. */
package unnamed;

public final class ch5 {
    public static void p(Throwable error) {
        throw new RuntimeException(error);
    }
}
