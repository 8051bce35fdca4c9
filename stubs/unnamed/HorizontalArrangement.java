/*
 * A horizontal arrangement (the served Arrangement.Horizontal).
 */
package unnamed;

public class HorizontalArrangement extends LayoutValue {
    public HorizontalArrangement(Object served) {
        super(served);
    }
}
