/*
 * Adapts a CTControlsImpl into a Function that takes an Integer index. Mode 0 reads the control at
 * that index; any other mode inserts a new control there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;

public final class ControlsAccessor implements Function {
    public final CTControlsImpl controls;
    public final byte mode;

    public ControlsAccessor(final CTControlsImpl controls, byte mode) {
        this.mode = mode;
        this.controls = controls;
    }

    @Override
    public final Object apply(final Object value) {

        byte mode = this.mode;
        final CTControlsImpl controls = this.controls;
        // The argument must be an Integer; null or any other type fails on the cast or unboxing.
        int index = (Integer) value;

        switch (mode) {
            case 0:
                return controls.getControlArray(index);
            default:
                return controls.insertNewControl(index);
        }
    }
}
