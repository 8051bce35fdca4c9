/*
 * The date dialog's picker (kind 3): Material 3's DatePicker on the picker state, whose choice is
 * the state's selected date (UTC midnight). Its title row ends with the calendar/input mode switch
 * (ModeSwitchIconContent).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Draws the picker on the Material 3 state that the app's DatePickerState wraps. The mode switch
 * changes that same served state.
 */
public final class SelectionHandler implements BinaryCallback {
    public final ComposeResult result;
    public final byte kind;

    public SelectionHandler(ComposeResult result, byte kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // result.state must hold a MutableValue whose value is a DatePickerState. Otherwise the
        // casts throw.
        DatePickerState state = (DatePickerState) ((MutableValue) result.state).getValue();
        androidx.compose.material3.DatePickerState served = state.served;
        // The mode is read once when invoke runs, and the title lambda captures that value.
        int mode = (Integer) mode(served, "getDisplayMode-jFl-4v0");
        // The title slot is a full-width row padded 12 on every side, with space between its
        // children and vertical centering: the mode's title on the left and the mode switch on the
        // right.
        BinaryCallback title = (c, ch) -> {
            Composer row = (Composer) c;
            Nodes.layout(row, 0x3d5, Mods.padding(Mods.fillMaxWidth(null), 12f), RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), row.real, 0), () -> {
                // The title text for the captured mode, called through Served by its full JVM
                // name.
                Served.callOn(DatePickerDefaults.INSTANCE, "DatePickerTitle-hOD91z4", mode, Modifier.Companion, row.real, 0, 0);
                // The switch gets the current mode and writes the chosen one back to the served
                // state through mode().
                new ModeSwitchIconContent(mode, v -> {
                    mode(served, "setDisplayMode-vCnGnXg", v);
                    return Unit.INSTANCE;
                }, null).invoke(row, 0);
            });
            return Unit.INSTANCE;
        };
        // Passes served and the custom title slot. The other slots and options are left null or
        // false.
        DatePickerKt.DatePicker(served, Modifier.Companion, null, Served.slot(title), null, false, null, ((Composer) composer).real, 0, 0x56);
        return Unit.INSTANCE;
    }

    /* The picker state's display mode (Picker 0, Input 1), read or set through its interface. */
    private static Object mode(androidx.compose.material3.DatePickerState state, String name, Object... value) {
        // With no value, the no-argument getter is called and its boxed int is returned. With one
        // value, the setter taking an int is called, so mode(served, "setDisplayMode-vCnGnXg", 1)
        // switches to Input.
        try {
            return value.length == 0 ? androidx.compose.material3.DatePickerState.class.getMethod(name).invoke(state)
                    : androidx.compose.material3.DatePickerState.class.getMethod(name, int.class).invoke(state, value);
        } catch (ReflectiveOperationException e) {
            // A missing or failing method becomes an unchecked IllegalStateException that carries
            // the method name.
            throw new IllegalStateException(name, e);
        }
    }
}
