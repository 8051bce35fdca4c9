package unnamed;

public interface MutableValue extends BooleanState, ValueState {
    void setValue(Object obj);
}
