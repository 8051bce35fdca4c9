/*
 * A scaffold's content insets (the renamed WindowInsets value), carrying the served object.
 */
package unnamed;

public class ShapeSpec extends LayoutValue {
    public ShapeSpec(Object served) {
        super(served);
    }
}
