/*
 * Composable content with a receiver scope under its shrunk name: g(scope, composer, changed).
 */
package unnamed;

public interface ed3 {
    Object g(Object scope, Object composer, Object changed);
}
