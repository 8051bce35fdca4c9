package unnamed;

import android.content.Context;
import android.widget.ListView;

/* Stand-in for AppCompat's drop-down list (renamed): the list view of a popup menu. */
public class DropDownListView extends ListView {
    public final boolean hijackFocus;

    public DropDownListView(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
    }
}
