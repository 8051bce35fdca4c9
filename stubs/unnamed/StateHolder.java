/*
 * A plain holder of one value (a Kotlin Ref or a state object), read and written in place.
 */
package unnamed;

public class StateHolder {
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
