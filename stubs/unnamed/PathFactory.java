/*
 * Starts a vector icon path (see ImportLogger's path kind 0) at the given point.
 */
package unnamed;

public final class PathFactory {
    private PathFactory() {
    }

    public static ImportLogger startAt(float x, float y) {
        return new ImportLogger((byte) 0).moveTo(x, y);
    }
}
