/* A layout arrangement (the renamed Compose Arrangement) over the served one. */
package unnamed;

public class Arrangement extends LayoutValue {
    public Arrangement(Object served) {
        super(served);
    }
}
