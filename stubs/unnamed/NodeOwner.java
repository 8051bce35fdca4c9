/* Stand-in for Compose's node Owner (renamed): what a layout node is attached to (an AnimationHost). */
package unnamed;

public interface NodeOwner {
}
