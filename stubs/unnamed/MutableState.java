/*
 * A writable state (the renamed Compose MutableState).
 */
package unnamed;

public interface MutableState extends BooleanState {
    void setValue(Object value);
}
