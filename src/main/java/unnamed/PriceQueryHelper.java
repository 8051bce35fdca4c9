/* Keeps the price screen's report that waits for the user to pick where to save it. */
package unnamed;

public final class PriceQueryHelper {
    public LayoutConfig pendingExport;
}
