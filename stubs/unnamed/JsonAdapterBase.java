/* Stand-in for Gson's TypeAdapter under the app's names: reads and writes one value. */
package unnamed;

import java.io.IOException;

public abstract class JsonAdapterBase {
    public abstract Object read(JsonTokenReader reader) throws IOException;

    public abstract void write(JsonTokenWriter writer, Object value) throws IOException;
}
