/*
 * A modifier node that an element creates (the renamed Modifier.Node).
 */
package unnamed;

public abstract class pw4 extends BaseNode {
}
