/*
 * A single-colour brush for vector icon paths (the renamed SolidColor): the packed colour.
 */
package unnamed;

public final class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
