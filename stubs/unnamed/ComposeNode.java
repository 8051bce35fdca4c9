/*
 * Stand-in for a renamed Compose internal: a node of the composed tree.
 */
package unnamed;

public interface ComposeNode {
}
