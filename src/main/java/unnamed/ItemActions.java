/*
 * A product card's check toggle (kind 12): whatever the new checked value, hands the card's item
 * to the card's click action.
 */
package unnamed;

import kotlin.Unit;

public final class ItemActions implements oc3 {
    public final oc3 onClick;
    public final BatchRecord item;
    public final byte kind;

    public ItemActions(oc3 onClick, BatchRecord item, byte kind) {
        this.onClick = onClick;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        onClick.invoke(item);
        return Unit.INSTANCE;
    }
}
