package unnamed;

/* Stand-in for ML Kit's MlKitException (renamed): a message and an error code. */
public class VisionException extends Exception {
    public final int code;

    public VisionException(String message, int code) {
        super(message);
        this.code = code;
    }
}
