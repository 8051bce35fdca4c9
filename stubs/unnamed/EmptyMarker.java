/*
 * The type of the empty remembered-slot token (see ComposeConstants).
 */
package unnamed;

public interface EmptyMarker {
}
