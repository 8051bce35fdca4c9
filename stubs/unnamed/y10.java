/*
 * A vertical alignment under its shrunk name.
 */
package unnamed;

public class y10 extends LayoutValue {
    public y10(Object served) {
        super(served);
    }
}
