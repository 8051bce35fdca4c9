/*
 * The text colour a composition local provides (a packed colour, 16 when unset).
 */
package unnamed;

public final class TextColorValue {
    public final long color;

    public TextColorValue(long color) {
        this.color = color;
    }
}
