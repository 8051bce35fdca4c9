/* Gives the bounds of a child to bring into view, null when unknown. */
package unnamed;

public interface BoundsProvider {
    Bounds bounds();
}
