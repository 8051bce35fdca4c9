/*
 * The tabs of the Compose product archive screen: the entry form and the dashboard.
 */
package unnamed;

public enum ProductTab {
    ENTRY,
    DASHBOARD
}
