/*
 * Expression-tree node that joins two child expressions with an arithmetic operator chosen by a
 * byte code. The constructor links both children to this node as their parent, and evaluate
 * recurses into the left child and then the right before combining the two doubles.
 */
package unnamed;

public final class BinaryOperationNode extends ExpressionNode {
    public final byte op;
    public ExpressionNode left = null;
    public ExpressionNode right = null;

    public BinaryOperationNode(ExpressionNode left, ExpressionNode right, byte b) {
        this.op = b;
        validateChild(left);
        ExpressionNode oldLeft = this.left;
        if (oldLeft != null) {
            oldLeft.parent = null;
        }
        left.parent = this;
        this.left = left;
        validateChild(right);
        ExpressionNode oldRight = this.right;
        if (oldRight != null) {
            oldRight.parent = null;
        }
        right.parent = this;
        this.right = right;
    }

    @Override
    public final double evaluate(FormState formState, MacCalculator macCalculator) {
        // Code 0 adds, 1 divides, 2 multiplies, 3 raises left to the power of right, and any other
        // value subtracts; division follows double rules, so 6 and 0 under code 1 give Infinity
        // rather than an exception.
        switch (this.op) {
            case 0:
                return this.left.evaluate(formState, macCalculator) + this.right.evaluate(formState, macCalculator);
            case 1:
                return this.left.evaluate(formState, macCalculator) / this.right.evaluate(formState, macCalculator);
            case 2:
                return this.left.evaluate(formState, macCalculator) * this.right.evaluate(formState, macCalculator);
            case 3:
                return Math.pow(this.left.evaluate(formState, macCalculator), this.right.evaluate(formState, macCalculator));
            default:
                return this.left.evaluate(formState, macCalculator) - this.right.evaluate(formState, macCalculator);
        }
    }
}
