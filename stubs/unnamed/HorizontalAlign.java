/*
 * A horizontal alignment (the served Alignment.Horizontal).
 */
package unnamed;

public class HorizontalAlign extends LayoutValue {
    public HorizontalAlign(Object served) {
        super(served);
    }
}
