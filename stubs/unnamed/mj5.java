/*
 * The composition locals in scope under their shrunk name; see CompositionLocalMap.
 */
package unnamed;

public final class mj5 extends LocalValues {
    public mj5(Object served) {
        super(served);
    }
}
