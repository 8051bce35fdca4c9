/* Stand-in for Compose's SelectionAdjustment values (renamed). */
package unnamed;

public final class SelectionModes {
    public static final Object standard = new Object();
    public static final Object word = new Object();

    private SelectionModes() {
    }
}
