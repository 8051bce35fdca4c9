/*
 * The rulers block of a layout call (kind 16): the layout provides no ruler values of its own, so
 * the block sets none.
 */
package unnamed;

import kotlin.Unit;

public final class PlacementConfig implements ConfigAction {
    public final byte kind;

    public PlacementConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rulerScope) {
        return Unit.INSTANCE;
    }
}
