/*
 * Recomposes ComposeScreens.LabeledValue with the same label and value.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart callback that captures one LabeledValue call; the composer given to invoke is cast to
 * UiComposer, and the second argument is not read.
 */
public final class LabeledValueRestart implements BinaryCallback {
    public final String label, value;
    public final int changed;
    public final byte kind;

    public LabeledValueRestart(String label, String value, int changed, byte kind) {
        this.label = label;
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing in 1 sets the lowest flag bit, so a stored changed of 4 is passed as 5; unlike
        // LabelUpdate, no ChangedFlags step is applied.
        ComposeScreens.LabeledValue(label, value, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
