/* State that can be saved and later restored under a tag. */
package unnamed;

public interface RestoreContext {
}
