/*
 * Interface that declares no members beyond those inherited from SlicableList.
 */
package unnamed;

public interface Marker extends SlicableList {
}
