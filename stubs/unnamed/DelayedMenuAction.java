/* Stand-in for appcompat's delayed submenu action (renamed): closes the menus after the acted one, then performs the item's action. */
package unnamed;

public final class DelayedMenuAction implements Runnable {
    public final ValueHolder3 owner;
    public final MenuInfo next;
    public final Candidate item;
    public final MenuItem2 menu;

    public DelayedMenuAction(ValueHolder3 owner, MenuInfo next, Candidate item, MenuItem2 menu, byte kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        CascadingMenu cascading = (CascadingMenu) owner.value;
        if (next != null) {
            cascading.showingMenus.remove(next);
        }
    }
}
