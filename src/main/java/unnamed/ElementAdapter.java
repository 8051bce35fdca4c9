/* Writes one parameter value into a request being built. */
package unnamed;

import java.io.IOException;

public abstract class ElementAdapter {
    public abstract void write(ParamWriter writer, Object value) throws IOException;
}
