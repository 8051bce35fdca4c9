/*
 * Base for menu popups that measures list rows to size the popup and passes a clicked row's menu
 * item to the menu's performItemAction. Presenter callbacks are fixed final no-ops, and subclasses
 * supply anchoring, offsets, content width and dismissal through the abstract setters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * Measures every row with mode 0 (unspecified) and returns the widest, or limit as soon as one
     * row reaches it. Example: widths 120 then 300 with limit 250 return 250 at the second row. An
     * empty adapter returns 0.
     */
    public static int measureMaxWidth(ListAdapter adapter, Context context, int limit) {
        int maxWidth = 0;
        View view = null;
        int viewType = 0;
        FrameLayout parent = null;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            // A row view may only be passed back to getView for rows of the same view type, so a
            // type change drops the recycled view.
            if (type != viewType) {
                viewType = type;
                view = null;
            }

            // One FrameLayout, created on the first row, serves as the parent for every getView
            // call.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            view = adapter.getView(i, view, parent);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int width = view.getMeasuredWidth();

            if (width >= limit) {
                return limit;
            }

            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        return maxWidth;
    }

    @Override
    public final int getId() {
        return 0;
    }

    /**
     * Both callbacks return false without acting, and being final they cannot be overridden.
     */
    @Override
    public final boolean onMenuItemSelected(Candidate item) {
        return false;
    }

    @Override
    public final boolean onMenuItemHighlighted(Candidate item) {
        return false;
    }

    public void onMenuBound(MenuItem2 menuItem) {
    }

    @Override
    public final void initialize(Context surroundingContext, MenuItem2 menu) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A HeaderViewListAdapter is unwrapped so the cast to MenuAdapter below reaches the
        // adapter that holds the menu.
        Adapter adapter = (ListAdapter) parent.getAdapter();
        byte flags = 0;
        ListAdapter listAdapter;

        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
            listAdapter = (ListAdapter) headerAdapter.getWrappedAdapter();
        } else {
            listAdapter = (ListAdapter) adapter;
        }

        // The item is looked up through the outer adapter so header rows are accounted for
        MenuItem item = (MenuItem) adapter.getItem(position);

        // Flags are 4 only when this popup is a CascadingMenuPopup, otherwise 0.
        if (this instanceof CascadingMenuPopup) {
            flags = 4;
        }

        ((MenuAdapter) listAdapter).menu.performItemAction(item, this, flags);
    }

    public abstract void setAnchorView(View view);
    public abstract void setContentWidth(int width);
    public abstract void setForceShowIcon(boolean forceShow);
    public abstract void setHorizontalOffset(int offset);
    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
    public abstract void setOverlapAnchor(boolean overlapAnchor);
    public abstract void setVerticalOffset(int offset);
}
