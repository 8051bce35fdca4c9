/*
 * Stand-in for Play services' messenger IPC request error under a second name in this app.
 */
package unnamed;

public class TaskException extends RequestError {
    public TaskException(int code, String message) {
        super(code, message);
    }
}
