/* Stand-in for Material's navigation menu separator row: its top and bottom padding. */
package unnamed;

public final class SeparatorItem implements NavigationItem {
    public final int paddingTop;
    public final int paddingBottom;

    public SeparatorItem(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
