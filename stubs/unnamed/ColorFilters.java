/*
 * The renamed BorderStroke factory: a stroke of the given width and colour.
 */
package unnamed;

public final class ColorFilters {
    private ColorFilters() {
    }

    public static StrokeSpec stroke(float width, long color) {
        return new StrokeSpec(width, color);
    }
}
