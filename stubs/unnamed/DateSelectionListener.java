/* Stand-in for material's text-input picker listener (renamed): passes each selection change of the selector's view on to the fragment's listeners. */
package unnamed;

import com.google.android.material.datepicker.OnSelectionChangedListener;

public final class DateSelectionListener extends OnSelectionChangedListener {
    public final BaseFragment<Object> fragment;
    public final byte kind;

    public DateSelectionListener(BaseFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSelectionChanged(Object selection) {
        for (OnSelectionChangedListener<Object> listener : fragment.onSelectionChangedListeners) {
            listener.onSelectionChanged(selection);
        }
    }

    @Override
    public void onIncompleteSelectionChanged() {
        for (OnSelectionChangedListener<Object> listener : fragment.onSelectionChangedListeners) {
            listener.onIncompleteSelectionChanged();
        }
    }
}
