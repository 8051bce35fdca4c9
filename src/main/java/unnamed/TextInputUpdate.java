/* Recomposes a text field: calls CacheUiComponents.showTextInput again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * Captures every argument of one showTextInput call, including the changed and defaults masks, so
 * the text field can be drawn again with identical inputs.
 */
public final class TextInputUpdate implements BinaryCallback {
    public final String value;
    public final ConfigAction onValueChange;
    public final String label;
    public final ComposeModifier modifier;
    public final String placeholder;
    public final StyleKey leadingIcon;
    public final BinaryCallback trailingIcon;
    public final boolean singleLine;
    public final boolean isError;
    public final KeyboardSpec keyboardOptions;
    public final int changed;
    public final int defaults;

    public TextInputUpdate(String value, ConfigAction onValueChange, String label, ComposeModifier modifier, String placeholder, StyleKey leadingIcon, BinaryCallback trailingIcon, boolean singleLine, boolean isError, KeyboardSpec keyboardOptions, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.isError = isError;
        this.keyboardOptions = keyboardOptions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        // Bit 0 is forced on in the saved mask before ChangedFlags.update rewrites it, for example
        // changed 6 becomes 7; defaults goes through unchanged, so the same optional parameters
        // fall back to their defaults again.
        int flags = ChangedFlags.update(changed | 1);
        CacheUiComponents.showTextInput(value, onValueChange, label, modifier, placeholder, leadingIcon, trailingIcon, singleLine, isError, keyboardOptions, c, flags, defaults);
        return Unit.INSTANCE;
    }
}
