/*
 * A shape under its shrunk name (the renamed Compose Shape): carries the served shape.
 */
package unnamed;

public class tm3 extends LayoutValue {
    public tm3(Object served) {
        super(served);
    }
}
