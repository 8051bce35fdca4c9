/*
 * Read side of a byte stream.
 */
package unnamed;

import java.io.IOException;

public interface Source {
    int read(byte[] buffer, int offset, int count) throws IOException;
}
