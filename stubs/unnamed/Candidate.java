/*
 * Stand-in for appcompat's MenuItemImpl (renamed; final in the served library) as the copied
 * menu internals see it: a menu item with its title, group and submenu. The program never builds
 * one, so the item operations are left to a concrete item.
 */
package unnamed;

import android.view.MenuItem;

public abstract class Candidate implements MenuItem {
    public CharSequence title;
    public int groupId;
    public MenuItem2 subMenu;

    public abstract void setExclusiveCheckable(boolean exclusive);
}
