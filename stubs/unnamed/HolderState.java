/* Stand-in for a renamed library state object that the holders carry and copy by reference. */
package unnamed;

public class HolderState {
}
