/* Stand-in for Material's navigation menu list entry (marker for header, separator and text rows). */
package unnamed;

public interface NavigationItem {
}
