/*
 * A vertical arrangement (the served Arrangement.Vertical).
 */
package unnamed;

public class VerticalArrangement extends LayoutValue {
    public VerticalArrangement(Object served) {
        super(served);
    }
}
