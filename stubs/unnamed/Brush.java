/* A paint brush (the renamed Compose Brush) carrying the served one. */
package unnamed;

public class Brush extends LayoutValue {
    public Brush(Object served) {
        super(served);
    }
}
