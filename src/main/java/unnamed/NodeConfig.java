/* The semantics of a node: its properties, and whether it merges descendants or clears theirs. */
package unnamed;

import java.util.LinkedHashMap;

public final class NodeConfig {
    public final LinkedHashMap<Object, Object> properties = new LinkedHashMap<>();
    public boolean mergingDescendants;
    public boolean clearingSemantics;
}
