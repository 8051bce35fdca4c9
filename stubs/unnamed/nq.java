/*
 * A vertical arrangement under its shrunk name.
 */
package unnamed;

public class nq extends LayoutValue {
    public nq(Object served) {
        super(served);
    }
}
