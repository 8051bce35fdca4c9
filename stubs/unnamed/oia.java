/*
 * Card defaults under their shrunk name: a the colours for a container colour, b an elevation.
 */
package unnamed;

public final class oia {
    private oia() {
    }

    public static eq1 a(long containerColor, Composer composer) {
        return new eq1(containerColor);
    }

    public static Float b(float elevation, int defaults) {
        return elevation;
    }
}
