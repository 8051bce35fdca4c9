package unnamed;

/* Stand-in for CameraX's camera failure (renamed). */
public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }
}
