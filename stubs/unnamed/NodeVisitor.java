/* Visits tree nodes (a renamed library internal). */
package unnamed;

public interface NodeVisitor {
    void visit(TreeNode node);
}
