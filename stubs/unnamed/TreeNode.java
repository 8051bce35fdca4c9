/* A node of a visited tree (a renamed library internal). */
package unnamed;

public class TreeNode {
}
