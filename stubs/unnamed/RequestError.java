/*
 * Stand-in for Play services' messenger IPC error (renamed in this app): a code and a message.
 */
package unnamed;

public class RequestError extends Exception {
    public final int code;

    public RequestError(int code, String message) {
        super(message);
        this.code = code;
    }
}
