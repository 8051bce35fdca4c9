/* The scope a layout places its children in. */
package unnamed;

public interface PlacementContext {
}
