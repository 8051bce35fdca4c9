/* A row of an imported sheet that cannot be read; the message says why. */
package unnamed;

public final class ImportException extends Exception {
    public ImportException(String message) {
        super(message);
    }
}
