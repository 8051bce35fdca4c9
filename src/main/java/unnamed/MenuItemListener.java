/*
 * Implementations receive the menu with each event, so one listener can tell several AppMenu
 * instances apart.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for item events of an {@link AppMenu}.
 */
public interface MenuItemListener {
  public void onMenuItemClick(AppMenu menu, MenuItem menuItem2);

  public void onMenuAction(AppMenu menu, Candidate action);
}
