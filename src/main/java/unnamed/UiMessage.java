/* A one-off message for the screen to show. */
package unnamed;

public final class UiMessage {
    public final String text;

    public UiMessage(String text) {
        this.text = text;
    }
}
