/*
 * A horizontal arrangement under its shrunk name.
 */
package unnamed;

public class mq extends LayoutValue {
    public mq(Object served) {
        super(served);
    }
}
