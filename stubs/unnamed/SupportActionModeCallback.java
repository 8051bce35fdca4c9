/*
 * Stand-in for AppCompat's support ActionMode callback (renamed), for the calls the app's code
 * makes.
 */
package unnamed;

import android.view.Menu;

public interface SupportActionModeCallback {
    void onActionModeDestroyed(SupportActionMode mode);

    boolean onActionModePrepared(SupportActionMode mode, Menu menu);
}
