/*
 * Marker interface that SharedMarker extends; it declares nothing.
 */
package unnamed;

public interface BaseMarker {
}
