/*
 * The composition locals in scope under a second name; see CompositionLocalMap.
 */
package unnamed;

public class LocalValues extends CompositionLocalMap {
    public LocalValues(Object served) {
        super(served);
    }
}
