/*
 * A one-shot message the view model posts when the app switches back to the classic screens.
 */
package unnamed;

public class SwitchedUiEvent {
    public final String message;

    public SwitchedUiEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
