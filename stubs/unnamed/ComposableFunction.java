/*
 * Composable content with a scope and one item: render(scope, item, composer, changed).
 */
package unnamed;

public interface ComposableFunction {
    Object render(Object scope, Object item, Object composer, Object changed);
}
