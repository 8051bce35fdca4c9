/*
 * Stand-in for zip4j's SplitFileInputStream (renamed in this app): reads the archive, which may
 * be split over several files, and moves to an entry's local header.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class SplitInput extends InputStream {
    public abstract void prepareFor(FileHeader header) throws IOException;
}
