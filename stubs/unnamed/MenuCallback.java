/* Stand-in for appcompat's MenuBuilder.Callback (renamed): told of a selected item and of mode changes. */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuItem2 menu, MenuItem item);

    void onMenuModeChange(MenuItem2 menu);
}
