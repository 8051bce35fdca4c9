/*
 * A full-width strip: its minimum height in dp and the fill-width modifier it is combined with.
 */
package unnamed;

public final class Fill {
    public static final float minHeight = 1.0F;
    public static final FillModifier modifier = SizeModifiers.FILL_MAX_WIDTH;

    private Fill() {
    }
}
