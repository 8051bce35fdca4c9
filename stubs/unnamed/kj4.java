/*
 * A background colour behind a chain, clipped to a shape (the served background modifier).
 */
package unnamed;

public final class kj4 {
    private kj4() {
    }

    public static qw4 a(Object m, long color, Object shape) {
        return Mods.background(m, color, shape);
    }
}
