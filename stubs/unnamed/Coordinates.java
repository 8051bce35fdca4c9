/*
 * Layout coordinates (the renamed LayoutCoordinates): packed float offsets mapped to the root
 * and to and from the window.
 */
package unnamed;

public interface Coordinates {
    boolean isAttached();

    long toRootOffset(long offset);

    long mapToWindow(long offset);

    long mapFromWindow(long offset);
}
