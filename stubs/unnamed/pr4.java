/*
 * A box measure policy under its shrunk name, carrying the served MeasurePolicy.
 */
package unnamed;

public class pr4 extends LayoutValue {
    public pr4(Object served) {
        super(served);
    }
}
