/*
 * Stand-in for the renamed border stroke: a width in dp and a packed colour.
 */
package unnamed;

public final class StrokeSpec {
    public final float width;
    public final long color;

    public StrokeSpec(float width, long color) {
        this.width = width;
        this.color = color;
    }
}
