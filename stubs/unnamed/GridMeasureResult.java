/* Stand-in for Compose's lazy grid measure result (renamed): a result moved by a scroll delta, or null when it cannot be. */
package unnamed;

public abstract class GridMeasureResult {
    public abstract GridMeasureResult tryShift(int delta, boolean updateAnimations);
}
