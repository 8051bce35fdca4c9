/*
 * Marker for the callbacks the screens pass around (the renamed kotlin.Function): it declares no
 * call, so each callback keeps its own arity and return type.
 */
package unnamed;

public interface CallbackBase {
}
