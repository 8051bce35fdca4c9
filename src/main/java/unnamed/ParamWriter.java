/* Collects the named parameter values of a request being built. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParamWriter {
    public final List<Object[]> params = new ArrayList<>();

    public void add(String name, Object value) {
        params.add(new Object[]{name, value});
    }
}
