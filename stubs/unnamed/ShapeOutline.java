/* Stand-in for Compose's Outline (renamed): its bounds. */
package unnamed;

public interface ShapeOutline {
    Bounds getBounds();
}
