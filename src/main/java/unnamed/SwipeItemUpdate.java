/* Recomposes a swipe-to-delete row: calls CacheUiComponents.showSwipeItem again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * Restart lambda for a swipe row. It keeps the arguments the row was first drawn with and, when
 * invoked with a composer, calls showSwipeItem again with them, ignoring its second argument.
 */
public final class SwipeItemUpdate implements BinaryCallback {
    public final ActionFunction onDelete;
    public final ComposeModifier modifier;
    public final boolean swipeEnabled;
    public final boolean collapsed;
    public final ContentLambda content;
    public final int changed;

    public SwipeItemUpdate(ActionFunction onDelete, ComposeModifier modifier, boolean swipeEnabled, boolean collapsed, ContentLambda content, int changed) {
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.swipeEnabled = swipeEnabled;
        this.collapsed = collapsed;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer c = (Composer) composer;
        // The lowest bit is set before ChangedFlags.update adjusts the value; for example, a
        // stored 4 goes in as 5.
        int flags = ChangedFlags.update(changed | 1);
        CacheUiComponents.showSwipeItem(onDelete, modifier, swipeEnabled, collapsed, content, c, flags);
        return Unit.INSTANCE;
    }
}
