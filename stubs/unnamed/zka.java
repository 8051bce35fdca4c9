/* The current composite key hash under its shrunk name. */
package unnamed;

public final class zka {
    private zka() {
    }

    public static int a(Composer composer) {
        return Long.hashCode(composer.T);
    }
}
