/* Stand-in for a renamed library exception: a terminal failure found as a wrapper's cause. */
package unnamed;

public class TerminalCauseException extends RuntimeException {
    public TerminalCauseException(String message, Throwable cause) {
        super(message, cause);
    }
}
