/*
 * One row that can be swiped away: what runs when it is swiped off.
 */
package unnamed;

public final class SwipeItem {
    public final ActionFunction onDelete;

    public SwipeItem(ActionFunction onDelete) {
        this.onDelete = onDelete;
    }
}
