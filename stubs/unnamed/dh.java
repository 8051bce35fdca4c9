/*
 * The light colour scheme (white container, black content) styled surfaces default to.
 */
package unnamed;

public final class dh {
    public static final um2 a = new um2(eq1.c, eq1.b);

    private dh() {
    }
}
