/* Opens (kind 15) or closes (kind 10) the date field's picker: sets its expanded flag. */
package unnamed;

import kotlin.Unit;

public final class StateCallback implements ActionFunction {
    public final MutableValue expanded;
    public final byte kind;

    public StateCallback(MutableValue expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(kind == 15);
        return Unit.INSTANCE;
    }
}
