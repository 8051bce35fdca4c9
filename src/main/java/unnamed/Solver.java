/*
 * Write side of a byte stream.
 */
package unnamed;

import java.io.IOException;

public interface Solver {
    void write(byte[] buffer, int offset, int count) throws IOException;
}
