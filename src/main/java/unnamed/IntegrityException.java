/* A downloaded update failed its checksum. */
package unnamed;

public final class IntegrityException extends Exception {
    public IntegrityException(String message) {
        super(message);
    }
}
