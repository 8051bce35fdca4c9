/*
 * Stand-in for zip4j's ZipException (renamed in this app): an extraction failure.
 */
package unnamed;

import java.io.IOException;

public class ZipExtractException extends IOException {
    public ZipExtractException(String message) {
        super(message);
    }
}
