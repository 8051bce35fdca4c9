/* A TextWatcher that hands the text to one callback after each change. */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/**
 * Only afterTextChanged does any work; the before and during hooks are empty, so the callback runs
 * once per change, after it is applied.
 */
public final class SimpleTextWatcher implements TextWatcher {
    public final Consumer<CharSequence> onChanged;

    public SimpleTextWatcher(Consumer<CharSequence> onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The callback receives the Editable itself, not a String copy; it must call toString to
        // keep the text as it is now.
        onChanged.accept(s);
    }
}
