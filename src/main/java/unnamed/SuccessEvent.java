/*
 * A one-shot success message that a view model posts for the screen to show.
 */
package unnamed;

public final class SuccessEvent implements InfoMessage {
    public final String message;

    public SuccessEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
