/*
 * A one-shot message a view model posts for the screen's animated panel to show.
 */
package unnamed;

public interface InfoMessage {
    String getMessage();
}
