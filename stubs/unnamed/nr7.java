/*
 * The composition local holding the typography (an lr7) under its shrunk name.
 */
package unnamed;

public final class nr7 {
    public static final LocalKey a = LocalKey.of(() -> lr7.DEFAULT);

    private nr7() {
    }
}
