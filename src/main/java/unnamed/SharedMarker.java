/*
 * Marker interface adding no members to those of BaseMarker.
 */
package unnamed;

public interface SharedMarker extends BaseMarker {
}
