/*
 * The served Spacer under a shrunk library name (see Spacing).
 */
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Object modifier) {
        Spacing.spacer(composer, modifier);
    }
}
