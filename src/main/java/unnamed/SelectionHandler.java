/*
 * The date dialog's picker (kind 3): Material 3's DatePicker on the picker state, whose choice is
 * the state's selected date (UTC midnight).
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class SelectionHandler implements BinaryCallback {
    public final ComposeResult result;
    public final byte kind;

    public SelectionHandler(ComposeResult result, byte kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        DatePickerState state = (DatePickerState) ((MutableValue) result.state).getValue();
        DatePickerKt.DatePicker(state.served, Modifier.Companion, null, null, null, true, null, ((Composer) composer).real, 0, 0x3e);
        return Unit.INSTANCE;
    }
}
