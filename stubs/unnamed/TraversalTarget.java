/*
 * A node that a traversal can visit and record (the renamed TraversableNode).
 */
package unnamed;

public interface TraversalTarget {
}
