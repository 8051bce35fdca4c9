/*
 * Layout information a node hands to a collecting traversal.
 */
package unnamed;

public interface LayoutInfo {
}
