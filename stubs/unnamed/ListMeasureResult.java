/* Stand-in for Compose's lazy list measure result (renamed): a result moved by a scroll delta, or null when it cannot be. */
package unnamed;

public abstract class ListMeasureResult {
    public abstract ListMeasureResult tryShift(int delta, boolean updateAnimations);
}
