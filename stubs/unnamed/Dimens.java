/*
 * A vertical alignment (the served Alignment.Vertical); also holds the top bar's minimum title
 * start inset in dp.
 */
package unnamed;

public class Dimens extends LayoutValue {
    public static final float minCenterStart = 12f;

    public Dimens(Object served) {
        super(served);
    }
}
