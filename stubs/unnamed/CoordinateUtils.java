/*
 * Coordinates helpers (the renamed LayoutCoordinatesKt): rootOf walks up to the root coordinates.
 */
package unnamed;

public final class CoordinateUtils {
    private CoordinateUtils() {
    }

    public static Coordinates rootOf(Coordinates coordinates) {
        Coordinates current = coordinates;
        while (current instanceof Parented && ((Parented) current).parentCoordinates() != null) {
            current = ((Parented) current).parentCoordinates();
        }
        return current;
    }

    /* Coordinates that know the ones they sit in. */
    public interface Parented {
        Coordinates parentCoordinates();
    }
}
