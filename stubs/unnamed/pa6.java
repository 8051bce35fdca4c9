/*
 * A row measure policy under its shrunk name, carrying the served MeasurePolicy.
 */
package unnamed;

public class pa6 extends LayoutValue {
    public pa6(Object served) {
        super(served);
    }
}
