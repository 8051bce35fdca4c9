/*
 * A rounded-corner shape under its shrunk name; see CornerShape.
 */
package unnamed;

public class ea6 extends CornerShape {
    public ea6(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
        super(topStart, topEnd, bottomEnd, bottomStart);
    }

    public ea6(Object served) {
        super(served);
    }
}
