/*
 * Stand-in for CameraX's surface request cancellation (renamed).
 */
package unnamed;

public class RequestCancelledException extends RuntimeException {
    public RequestCancelledException(String message) {
        super(message);
    }
}
