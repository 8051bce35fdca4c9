/* Streams an exported temporary file as a web-server response body. */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class TempFileInputStream extends FileInputStream {
    public TempFileInputStream(File file) throws FileNotFoundException {
        super(file);
    }
}
