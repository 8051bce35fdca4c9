/*
 * A vertical alignment under another shrunk library name (see VerticalAlignment), carrying the
 * served Alignment.Vertical.
 */
package unnamed;

public class VerticalAlign extends VerticalAlignment {
    public VerticalAlign(Object served) {
        super(served);
    }
}
