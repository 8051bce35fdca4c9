/* Compose's background(color, shape) modifier (renamed). */
package unnamed;

public final class Background {
    private Background() {}

    public static qw4 tinted(Object modifier, long color, Object shape) {
        return Mods.background(modifier, color, shape);
    }
}
