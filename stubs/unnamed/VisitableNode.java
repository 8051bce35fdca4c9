/*
 * A node a visitor may stop at or skip below.
 */
package unnamed;

public interface VisitableNode extends TraversalTarget {
}
