/*
 * A readable state (the renamed Compose State): one current value.
 */
package unnamed;

public interface BooleanState {
    Object getValue();
}
