/*
 * A vector path's solid fill (the renamed Compose SolidColor): one packed colour. Equal when the
 * colours are, so icon keys built from it compare by value.
 */
package unnamed;

public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SolidFill && ((SolidFill) obj).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
