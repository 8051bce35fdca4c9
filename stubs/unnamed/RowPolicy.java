/*
 * A row measure policy, carrying the served MeasurePolicy.
 */
package unnamed;

public class RowPolicy extends LayoutValue {
    public RowPolicy(Object served) {
        super(served);
    }
}
