/*
 * Stand-in for AppCompat's action menu item as the toolbar builds its "home" item: the fields it
 * sets, with the title and context it is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.view.menu.ActionMenuItem;

public final class HomeMenuItem extends ActionMenuItem {
    public int shortcutNumericModifiers;
    public int shortcutAlphabeticModifiers;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public HomeMenuItem() {
        super(null, 0, android.R.id.home, 0, 0, null);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }
}
