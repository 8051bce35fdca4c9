/*
 * Stand-in for AppCompat's toolbar decor wrapper as its home-click listener reads it (the library
 * keeps these fields package-private): the toolbar, its title, the window callback and whether
 * the options menu is prepared.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWidgetWrapper {
    public final Toolbar mToolbar;
    public CharSequence mTitle;
    public Window.Callback mWindowCallback;
    public boolean mMenuPrepared;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.mToolbar = toolbar;
        this.mTitle = toolbar.getTitle();
    }
}
