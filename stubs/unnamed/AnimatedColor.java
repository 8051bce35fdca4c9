/* Stand-in for the text selection colours (renamed): the handle colour and the selection background. */
package unnamed;

public final class AnimatedColor {
    public final long handleColor;
    public final long backgroundColor;

    public AnimatedColor(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }
}
