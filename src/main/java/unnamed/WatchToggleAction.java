/*
 * Switch callback of a watched item's row: switching on puts the item into the list, switching
 * off takes it out.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

public final class WatchToggleAction implements ChangeCallback {
    public final boolean checked;
    public final SnapshotStateList items;
    public final Object item;
    public final byte kind;

    public WatchToggleAction(boolean checked, SnapshotStateList items, Object item, byte kind) {
        this.checked = checked;
        this.items = items;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object on) {
        if ((Boolean) on) {
            if (!items.contains(item)) items.add(item);
        } else {
            items.remove(item);
        }
        return Unit.INSTANCE;
    }
}
