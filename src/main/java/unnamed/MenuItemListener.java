/*
 * Implementations receive the menu with each event, so one listener can tell several menu
 * instances apart.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for item events of an {@link MenuItem2}.
 */
public interface MenuItemListener {
  public void onMenuItemClick(MenuItem2 menu, MenuItem menuItem2);

  public void onMenuAction(MenuItem2 menu, Candidate action);
}
