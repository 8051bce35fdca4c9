/* The indication local (renamed) that the theme provides its ripple under. */
package unnamed;

public final class LocalSpacing {
    public static final LocalKey LOCAL = LocalKey.of(() -> null);

    private LocalSpacing() {
    }
}
