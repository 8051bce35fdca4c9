/*
 * The background modifier (a colour behind a shape) under a shrunk library name, handed on to
 * served Compose (see Mods).
 */
package unnamed;

public final class Backgrounds {
    private Backgrounds() {
    }

    public static qw4 background(Object m, long color, Object shape) {
        return Mods.background(m, color, shape);
    }
}
