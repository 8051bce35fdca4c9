/*
 * A composable lambda as the screens hold it (the renamed ComposableLambda); ScopeLambda is one.
 * g runs it with a receiver scope (its shrunk name).
 */
package unnamed;

public interface ou1 {
    Object invoke(Object scope, Object composer, Object changed);

    default Object g(Object scope, Object composer, Object changed) {
        return invoke(scope, composer, changed);
    }
}
