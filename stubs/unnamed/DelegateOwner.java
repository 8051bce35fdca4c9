/* Stand-in for a library marker interface (renamed) of an object that holds a delegate. */
package unnamed;

public interface DelegateOwner {
}
