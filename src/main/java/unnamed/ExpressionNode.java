/*
 * A node of a parsed arithmetic expression: knows its parent and evaluates to a number.
 */
package unnamed;

public abstract class ExpressionNode {
    public ExpressionNode parent;

    public abstract double evaluate(FormState formState, MacCalculator macCalculator);

    /** A child may hang under one parent only, and never under itself or its own descendants. */
    public final void validateChild(ExpressionNode child) {
        if (child == null) {
            throw new IllegalArgumentException("child is null");
        }
        for (ExpressionNode n = this; n != null; n = n.parent) {
            if (n == child) {
                throw new IllegalArgumentException("cycle in expression tree");
            }
        }
    }
}
