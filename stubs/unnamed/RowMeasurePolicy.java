/*
 * A row measure policy under a second name; see RowPolicy.
 */
package unnamed;

public final class RowMeasurePolicy extends RowPolicy {
    public RowMeasurePolicy(Object served) {
        super(served);
    }
}
