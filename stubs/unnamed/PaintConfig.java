/* Stand-in for the painting bounds a drawing node is given (renamed). */
package unnamed;

public class PaintConfig {
    public Bounds bounds;
}
