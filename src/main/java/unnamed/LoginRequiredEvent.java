/*
 * A one-shot message the view model posts when a screen needs a team login first.
 */
package unnamed;

public class LoginRequiredEvent implements InfoMessage {
    public final String message;

    public LoginRequiredEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
