/*
 * A column measure policy under its shrunk name, carrying the served MeasurePolicy.
 */
package unnamed;

public class zq1 extends LayoutValue {
    public zq1(Object served) {
        super(served);
    }
}
