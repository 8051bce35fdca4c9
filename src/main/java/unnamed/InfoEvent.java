/* An informational message event for a screen. */
package unnamed;

public final class InfoEvent {
    public final String message;

    public InfoEvent(String message) {
        this.message = message;
    }
}
