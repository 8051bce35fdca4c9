/*
 * Span flags of a text range; ZERO is none.
 */
package unnamed;

public final class TextSpan {
    public static final int ZERO = 0;

    private TextSpan() {
    }
}
