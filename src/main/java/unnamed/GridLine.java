/* One measured line of a lazy grid: its index, items, the column layout, item spans and spacing. */
package unnamed;

import java.util.List;

public final class GridLine {
    public final int index;
    public final GridItem[] items;
    public final OrderDao slots;
    public final List spans;
    public final int spacing;

    public GridLine(int index, GridItem[] items, OrderDao slots, List spans, int spacing) {
        this.index = index;
        this.items = items;
        this.slots = slots;
        this.spans = spans;
        this.spacing = spacing;
    }
}
