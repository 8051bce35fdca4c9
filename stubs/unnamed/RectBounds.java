/* Integer rectangle edges. */
package unnamed;

public final class RectBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
