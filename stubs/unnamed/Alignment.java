/*
 * A two-dimensional alignment (the served Compose Alignment).
 */
package unnamed;

public class Alignment extends LayoutValue {
    public static final Alignment INSTANCE = new Alignment(androidx.compose.ui.Alignment.Companion.getTopStart());

    public Alignment(Object served) {
        super(served);
    }
}
