/*
 * Adapts three formula evaluators to java.util.function.Function. It passes the stored int pair
 * and the ValueEval argument to the evaluate method of the evaluator that kind selects.
 */
package unnamed;

import java.util.function.Function;

import org.apache.poi.ss.formula.eval.UnaryMinusEval;
import org.apache.poi.ss.formula.eval.UnaryPlusEval;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.Fixed1ArgFunction;
import org.apache.poi.ss.formula.functions.Value;

// Applies a one-argument formula function to a value; the function is chosen by kind.
public final class UnaryEvalFunction implements Function {
    public final byte kind;
    public final Fixed1ArgFunction function;
    public final int intArgA;
    public final int intArgB;

    /**
     * eval must match kind: UnaryMinusEval for 0, UnaryPlusEval for 1 and Value for any other
     * value; a mismatch throws ClassCastException in apply, not here.
     */
    public UnaryEvalFunction(Fixed1ArgFunction eval, int argIdx, int intArgB, byte kind) {
        this.kind = kind;
        this.function = eval;
        this.intArgA = argIdx;
        this.intArgB = intArgB;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            default:
                return ((Value) function).evaluate(intArgA, intArgB, (ValueEval) value);
            case 0:
                return ((UnaryMinusEval) function).evaluate(intArgA, intArgB, (ValueEval) value);
            case 1:
                return ((UnaryPlusEval) function).evaluate(intArgA, intArgB, (ValueEval) value);
        }
    }
}
