/*
 * A box child's alignment under a shrunk library name, carrying the served Alignment.
 */
package unnamed;

public class BoxAlignment extends LayoutValue {
    public BoxAlignment(Object served) {
        super(served);
    }
}
