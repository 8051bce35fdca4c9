/*
 * Raises a ZipExtractException with the given message (zip4j internal, renamed in this app).
 */
package unnamed;

public final class ZipErrors {
    private ZipErrors() {
    }

    public static void fail(String message) throws ZipExtractException {
        throw new ZipExtractException(message);
    }
}
