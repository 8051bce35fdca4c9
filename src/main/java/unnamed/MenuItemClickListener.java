/* The batch screen's "select all" menu item; as a view click it hands the view to the given listener. */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.example.hxhapp.BatchOperationActivity;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    public final Object owner;

    public MenuItemClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (owner instanceof BatchOperationActivity) {
            ((BatchOperationActivity) owner).adapter.selectAll();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof View.OnClickListener) {
            ((View.OnClickListener) owner).onClick(v);
        }
    }
}
