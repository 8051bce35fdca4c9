/* Stand-in for Compose's semantics node (renamed): its config, its layout node and its children. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemSource {
    public NodeConfig config;
    public Object node;
    public final List<ItemSource> children = new ArrayList<>();

    /* The node's children; flags are the lookup options of the caller (4: unmerged). */
    public static List collectChildren(int flags, ItemSource source) {
        return new ArrayList<>(source.children);
    }
}
