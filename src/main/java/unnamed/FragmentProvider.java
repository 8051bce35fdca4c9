/*
 * Menu callback: an item chosen in a menu, and a menu being opened.
 */
package unnamed;

public interface FragmentProvider {
    void dispatchMenuItem(MenuItem2 menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuItem2 menu);
}
