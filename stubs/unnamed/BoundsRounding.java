/* Rounds float bounds to whole pixels. */
package unnamed;

public final class BoundsRounding {
    private BoundsRounding() {
    }

    public static EdgeBox round(Bounds b) {
        return new EdgeBox(Math.round(b.left), Math.round(b.top), Math.round(b.right), Math.round(b.bottom));
    }
}
