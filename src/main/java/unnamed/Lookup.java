/* Entries looked up for a chart or a resolver: the current list. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Lookup {
    public final List values = new ArrayList();

    public List entries() {
        return values;
    }
}
