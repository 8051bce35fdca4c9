/*
 * A plain holder of one value (a Kotlin Ref or a state object), read and written in place; not
 * observed by Compose.
 */
package unnamed;

public class StateHolder<T> implements MutableValue {
    public Object scope;
    public T value;

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        this.value = (T) value;
    }

    public void postState(Object value) {
        setValue(value);
    }
}
