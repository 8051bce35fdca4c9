/*
 * Colours of a styled surface or menu item: container, text and icon colours, and the text and
 * icon colours used when disabled. color is the container colour a background paints.
 */
package unnamed;

public final class StyleParams {
    public final long containerColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;
    public final long color;

    public StyleParams(long containerColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.containerColor = containerColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
        this.color = containerColor;
    }
}
