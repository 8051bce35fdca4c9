/*
 * Raises a ZipExtractException for an invalid stream header (zip4j internal, renamed in this app).
 */
package unnamed;

public final class StreamErrors {
    private StreamErrors() {
    }

    public static void raise(String message) throws ZipExtractException {
        throw new ZipExtractException(message);
    }
}
