/* Stand-in for appcompat's cascading menu entry (renamed): one showing menu. */
package unnamed;

public final class MenuInfo {
    public MenuItem2 menu;
}
