/*
 * A vertical alignment (the served Alignment.Vertical).
 */
package unnamed;

public class VerticalAlignment extends LayoutValue {
    public VerticalAlignment(Object served) {
        super(served);
    }
}
