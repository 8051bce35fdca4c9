/*
 * A plain holder of one value (a Kotlin Ref or a state object), read and written in place; not
 * observed by Compose.
 */
package unnamed;

public class StateHolder implements MutableValue {
    public Object scope;
    public Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void postState(Object value) {
        this.value = value;
    }
}
