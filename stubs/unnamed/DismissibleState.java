/* Stand-in for a Material sheet state (renamed): whether it shows, and hiding it. */
package unnamed;

public interface DismissibleState {
    boolean isVisible();

    void hide();
}
