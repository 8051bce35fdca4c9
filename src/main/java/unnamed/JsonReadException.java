/* JSON that does not hold what a ValueAdapter needs. */
package unnamed;

import java.io.IOException;

public class JsonReadException extends IOException {
    public JsonReadException(String message) {
        super(message);
    }
}
