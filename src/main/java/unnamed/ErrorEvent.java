/*
 * A one-shot error message that a view model posts for the screen to show.
 */
package unnamed;

public class ErrorEvent implements InfoMessage {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
