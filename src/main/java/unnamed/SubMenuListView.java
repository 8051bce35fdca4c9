/*
 * A menu drop-down list that reports hover changes to a listener and maps the horizontal arrow
 * keys to opening and closing submenus. The constructor picks the open and close keys from the
 * layout direction. onHoverEvent tracks the item under the pointer in hoveredItem and calls the
 * listener only when that item changes. Both handlers accept either a MenuAdapter or one wrapped
 * in a HeaderViewListAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class SubMenuListView extends DropDownListView {
    public MenuItemListener hoverListener;
    /**
     * Last item reported to hoverListener; null when the pointer is over no item or a header, or
     * has left the view.
     */
    public Candidate hoveredItem;
    public final byte submenuCloseKey;
    public final byte submenuOpenKey;

    public SubMenuListView(Context context, boolean hoverEnabled) {
        super(context, hoverEnabled);
        // Layout direction 1 is right-to-left, and key codes 21 and 22 are the DPAD left and right
        // keys, so the open key always points the way the text flows and the close key points
        // back.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.submenuOpenKey = (byte) 21;
            this.submenuCloseKey = (byte) 22;
        } else {
            this.submenuOpenKey = (byte) 22;
            this.submenuCloseKey = (byte) 21;
        }
    }

    @Override // android.view.View
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        int position;
        Candidate item;
        MenuAdapter menuAdapter;
        int i = 0;
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                int headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
                // Header rows shift list positions, so the header count is subtracted before
                // indexing the wrapped adapter; with one header, list position 3 is adapter item
                // 2.
                i = headersCount;
            } else {
                menuAdapter = (MenuAdapter) adapter;
            }
            // Action 10 is hover exit, which clears the hovered item just as a point outside any
            // row does.
            if (motionEvent.getAction() != 10 && (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != -1 && (position -= i) >= 0 && position < menuAdapter.getCount()) {
                item = menuAdapter.getItem(position);
            } else {
                item = null;
            }
            Candidate candidate = this.hoveredItem;
            if (candidate != item) {
                MenuItem2 menu = menuAdapter.menu;
                // The previous item is reported before the new one, and nothing fires when the
                // item under the pointer is unchanged.
                if (candidate != null) {
                    this.hoverListener.onMenuItemClick(menu, candidate);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onMenuAction(menu, item);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override // android.view.View
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        MenuAdapter listAdapter;
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        if (listMenuItemView != null && i == this.submenuOpenKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            // The open key is consumed whenever a row is selected, even when that row is disabled
            // or has no submenu.
            return true;
        }
        if (listMenuItemView != null && i == this.submenuCloseKey) {
            // The close key drops the selection and closes the adapter's menu with false, and is
            // consumed rather than passed to the list's own key handling.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                listAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                listAdapter = (MenuAdapter) adapter;
            }
            listAdapter.menu.close(false);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void setHoverListener(MenuItemListener menuItemListener) {
        this.hoverListener = menuItemListener;
    }
}
