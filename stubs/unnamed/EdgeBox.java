/* Integer edges of rounded bounds. */
package unnamed;

public final class EdgeBox {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeBox(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
