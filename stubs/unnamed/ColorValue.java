/*
 * A boxed Compose colour under another renamed name: value holds the packed colour; the colour
 * helpers hand on to HashSeeds, the other box of the same kind.
 */
package unnamed;

public final class ColorValue {
    public static final long BLACK = HashSeeds.BLACK;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return HashSeeds.withAlpha(alpha, color);
    }
}
