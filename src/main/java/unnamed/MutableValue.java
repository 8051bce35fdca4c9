/*
 * Joins BooleanState, ValueState and r05 and adds one untyped setValue writer.
 */
package unnamed;

public interface MutableValue extends BooleanState, ValueState, r05 {
    void setValue(Object obj);
}
