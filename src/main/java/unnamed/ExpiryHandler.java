/* Sets the dropdown's expanded flag to the value the dropdown reports. */
package unnamed;

import kotlin.Unit;

public final class ExpiryHandler implements ChangeCallback {
    public final MutableValue expanded;
    public final byte kind;

    public ExpiryHandler(MutableValue expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        expanded.setValue(value);
        return Unit.INSTANCE;
    }
}
