/* Reads a value from JSON tokens and writes it back. */
package unnamed;

import java.io.IOException;

public abstract class ValueAdapter {
    public abstract Object read(JsonTokenReader reader) throws IOException;

    public abstract void write(JsonTokenWriter writer, Object value) throws IOException;
}
