/* Stand-in for Material's navigation menu header row. */
package unnamed;

public final class HeaderItem implements NavigationItem {
}
