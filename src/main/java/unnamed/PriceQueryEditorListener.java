/* Submits the price screen's query on the keyboard action: 0 from the focus bar, 1 from the box. */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PriceQueryEditorListener implements TextView.OnEditorActionListener {
    public final PriceQueryFragment fragment;
    public final byte kind;

    public PriceQueryEditorListener(PriceQueryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A non-null key event other than key-down is consumed without submitting, so one key
        // press submits only once.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
        if (kind == 0) {
            // From the focus bar, the trimmed text is moved into the main query box and the bar is
            // emptied before the shared submit.
            CharSequence text = view.getText();
            fragment.priceQueryInput.setText(text == null ? "" : text.toString().trim());
            fragment.focusQueryPending = true;
            if (view.getEditableText() != null) view.getEditableText().clear();
        }
        fragment.submitQuery();
        return true;
    }
}
