/* Collects one group's items into the given lists and map. */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public interface GroupCollector {
    Object collect(GroupSpec spec, ArrayList items, LinkedHashMap byKey, List order, ArrayList out);
}
