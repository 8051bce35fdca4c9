package unnamed;

public interface MutableValue extends BooleanState {
    void setValue(Object obj);
}
