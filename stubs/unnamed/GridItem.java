package unnamed;

import java.util.List;

/* Stand-in for Compose's measured lazy grid item (renamed): index, line and column, packed
 * offset (x high, y low) and size, its placeables and their animations. */
public class GridItem {
    public final int a;
    public final Object key;
    public final int x;
    public final int y;
    public long offset;
    public long v;
    public boolean nonScrollable;
    public boolean vertical = true;
    public List placeables;
    public Animator animator;

    public GridItem(int index, Object key, int row, int column, long size, List placeables, Animator animator) {
        this.a = index;
        this.key = key;
        this.x = row;
        this.y = column;
        this.v = size;
        this.placeables = placeables;
        this.animator = animator;
    }

    public int mainAxisSize() {
        return (int) (vertical ? v & 0xFFFFFFFFL : v >> 32);
    }

    /* Finds the placement animation of one placeable of an item. */
    public interface Animator {
        ItemAnimation animationAt(int placeableIndex, Object key);
    }
}
