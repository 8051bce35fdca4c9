/*
 * Marker for read-only collections seen from Java (no members).
 */
package unnamed;

public interface MappedCollectionMarker {
}
