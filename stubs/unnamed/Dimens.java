/*
 * A vertical alignment (the served Alignment.Vertical).
 */
package unnamed;

public class Dimens extends LayoutValue {
    public Dimens(Object served) {
        super(served);
    }
}
