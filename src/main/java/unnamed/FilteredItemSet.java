/*
 * Snapshots, at construction, the child nodes of an `ItemSource` that a filter accepts, together
 * with the source's config. Later changes to the source are not reflected.
 */
package unnamed;

import java.util.List;

public final class FilteredItemSet {
    public final NodeConfig source;
    public final ItemList filtered;

    public FilteredItemSet(ItemSource source, ItemFilter filter) {
        this.source = source.config;
        // The `ItemList` is sized to all children, an upper bound, since rejected children are
        // skipped and order is kept.
        List children = ItemSource.collectChildren(4, source);
        this.filtered = new ItemList(children.size());
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ItemSource childItem = (ItemSource) children.get(i);
            if (filter.accepts(childItem.node)) {
                this.filtered.add(childItem.node);
            }
        }
    }
}
