/*
 * Body of the team info card: the label over its value, the value in the given colour.
 */
package unnamed;

import kotlin.Unit;

public final class ValueComposable implements BinaryCallback {
    public final String label;
    public final long valueColor;
    public final String value;
    public final byte kind;

    public ValueComposable(String label, long valueColor, String value, byte kind) {
        this.label = label;
        this.valueColor = valueColor;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.text(composer, label);
        TextComposables.text(value == null ? "" : value, null, valueColor, 0L, null, 0L, null, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
