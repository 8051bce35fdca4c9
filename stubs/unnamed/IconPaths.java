/*
 * Stand-in for the renamed path starter: a new vector path that begins with a move to (x, y).
 */
package unnamed;

public final class IconPaths {
    private IconPaths() {
    }

    public static VectorPath startAt(float x, float y) {
        VectorPath path = new VectorPath();
        path.moveTo(x, y);
        return path;
    }
}
