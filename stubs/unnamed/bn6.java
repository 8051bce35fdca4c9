/* The theme's shape set local under its shrunk name. */
package unnamed;

public final class bn6 {
    public static final LocalKey a = LocalKey.of(() -> TextStyleSet.DEFAULT);

    private bn6() {
    }
}
