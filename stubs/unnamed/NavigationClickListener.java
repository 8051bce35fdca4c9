/* Stand-in for Material's navigation menu row click: checks the row's menu item and redraws the list. */
package unnamed;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public final int position;
    public final boolean subheader;

    public NavigationClickListener(ProductListAdapter adapter, int position, boolean subheader) {
        this.adapter = adapter;
        this.position = position;
        this.subheader = subheader;
    }

    @Override
    public void onClick(View v) {
        Object row = adapter.items.get(position);
        if (!subheader && row instanceof MenuTextItem) {
            adapter.setCheckedItem(((MenuTextItem) row).item);
            adapter.notifyDataSetChanged();
        }
    }
}
