/* Ends an update download that the user cancelled. */
package unnamed;

public final class DownloadCancelledException extends Exception {
    public DownloadCancelledException(String message) {
        super(message);
    }
}
