/*
 * A horizontal alignment under its shrunk name.
 */
package unnamed;

public class x10 extends LayoutValue {
    public x10(Object served) {
        super(served);
    }
}
