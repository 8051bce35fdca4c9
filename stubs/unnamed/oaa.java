/*
 * The served Spacer under its shrunk name.
 */
package unnamed;

public final class oaa {
    private oaa() {
    }

    public static void a(Composer composer, Object modifier) {
        Spacing.spacer(composer, modifier);
    }
}
