/* The text selection colours local (renamed). */
package unnamed;

public final class LocalAnimatedColor {
    public static final LocalKey LOCAL = LocalKey.of(() -> null);

    private LocalAnimatedColor() {
    }
}
