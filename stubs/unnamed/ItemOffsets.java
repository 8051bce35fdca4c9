package unnamed;

/* Stand-in for Compose's lazy item offset helpers (renamed): the offset along the main axis. */
public final class ItemOffsets {
    private ItemOffsets() {
    }

    public static int mainAxisOffset(GridItem item, Orientation orientation) {
        return (int) (orientation == Orientation.Vertical ? item.offset & 0xFFFFFFFFL : item.offset >> 32);
    }
}
