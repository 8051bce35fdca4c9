/* A readable and writable state value (the type Compose's mutable states are read through). */
package unnamed;

public interface ValueState extends BooleanState {
    void setValue(Object value);
}
