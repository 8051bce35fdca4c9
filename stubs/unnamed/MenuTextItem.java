/* Stand-in for Material's navigation menu text row: one menu item, and whether it needs an empty icon. */
package unnamed;

public final class MenuTextItem implements NavigationItem {
    public final Candidate item;
    public boolean needsEmptyIcon;

    public MenuTextItem(Candidate item) {
        this.item = item;
    }
}
