/*
 * The composition locals in scope at a point of the composition (the served
 * CompositionLocalMap). LocalValues and mj5 are the same map under other names; Composer hands
 * out mj5 instances.
 */
package unnamed;

public class CompositionLocalMap extends LayoutValue {
    public CompositionLocalMap(Object served) {
        super(served);
    }
}
