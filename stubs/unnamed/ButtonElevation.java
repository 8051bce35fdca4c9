/* A card's elevation (the renamed Material CardElevation) in dp; the stand-in cards draw no shadow. */
package unnamed;

public final class ButtonElevation {
    public final float elevation;

    public ButtonElevation(float elevation) {
        this.elevation = elevation;
    }
}
