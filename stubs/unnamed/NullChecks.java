/* Stand-in for a library null check (renamed). */
package unnamed;

public final class NullChecks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
