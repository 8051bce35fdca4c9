/* A card's colours (the renamed Material CardColors): the container colour. */
package unnamed;

public final class ButtonBorder {
    public final long containerColor;

    public ButtonBorder(long containerColor) {
        this.containerColor = containerColor;
    }
}
