/*
 * A node that hands interaction events up (a type the screens pass through).
 */
package unnamed;

public interface NodeParent {
}
