/*
 * Stand-in for appcompat's MenuBuilder (renamed) as the copied menu internals see it: a support
 * menu with its items. The program never builds one (the served toolkit makes its menus), so the
 * menu operations are left to a concrete menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenu;

import java.util.ArrayList;

public abstract class MenuItem2 implements SupportMenu {
    public final ArrayList<Candidate> items = new ArrayList<>();

    public abstract ArrayList<Candidate> getNonActionItems();

    public abstract void close(boolean allMenusAreClosing);

    public abstract boolean performItemAction(MenuItem item, Object presenter, int flags);
}
