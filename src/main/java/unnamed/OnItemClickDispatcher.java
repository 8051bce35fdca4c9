/*
 * One item-click listener routed by clickKind: 1 drives a MaterialAutoCompleteTextView popup, 0 a
 * SpinnerDropdownPopup, and any other value passes the position to the SearchView target.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class OnItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final byte clickKind;
    public final Object target;

    public OnItemClickDispatcher(Object target, byte clickKind) {
        this.clickKind = clickKind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (clickKind) {
            case 1:
                MaterialAutoCompleteTextView autoComplete = (MaterialAutoCompleteTextView) target;
                ListPopupWindow listPopupWindow = autoComplete.e;

                // A negative position means no concrete row was clicked, so the item comes from
                // the popup's current selection, or null when the popup isn't showing. Passing
                // false to setText skips refiltering.
                autoComplete.setText(MaterialAutoCompleteTextView.a(autoComplete, position < 0 ? !listPopupWindow.z.isShowing() ? null : listPopupWindow.c.getSelectedItem() : autoComplete.getAdapter().getItem(position)), false);
                AdapterView.OnItemClickListener listener = autoComplete.getOnItemClickListener();
                if (listener != null) {
                    long j = Long.MIN_VALUE;

                    // When view or position is missing, position, id and view are all read from
                    // the popup's selected row; they fall back to -1, Long.MIN_VALUE and null when
                    // it's hidden.
                    if (view != null && position >= 0) {
                        j = id;
                    } else {
                        position = !listPopupWindow.z.isShowing() ? -1 : listPopupWindow.c.getSelectedItemPosition();
                        j = !listPopupWindow.z.isShowing() ? Long.MIN_VALUE : listPopupWindow.c.getSelectedItemId();
                        view = !listPopupWindow.z.isShowing() ? null : listPopupWindow.c.getSelectedView();
                    }

                    listener.onItemClick(listPopupWindow.c, view, position, j);
                }
                // Dismisses only after the selection above has been read from the still-open
                // popup.
                listPopupWindow.dismiss();
                break;

            case 0:
                SpinnerDropdownPopup popup = (SpinnerDropdownPopup) target;
                AdapterView listView = popup.listView;
                listView.setSelection(position);

                // performItemClick runs only when the list has a listener; the selection is set
                // either way.
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, position, popup.adapter.getItemId(position));
                }

                popup.dismiss();
                break;

            default:
                ((SearchView) target).n(position);
                break;
        }
    }
}
