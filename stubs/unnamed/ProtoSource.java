/*
 * A horizontal alignment (the served Alignment.Horizontal).
 */
package unnamed;

public class ProtoSource extends LayoutValue {
    public ProtoSource(Object served) {
        super(served);
    }
}
