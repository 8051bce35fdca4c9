/* Stand-in for Compose's LayoutCoordinates (renamed) as a placement notice. */
package unnamed;

public interface PlacementInfo {
}
