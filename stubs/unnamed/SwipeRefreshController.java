/* Resolves a position against a swipe-refresh state (a renamed library internal). */
package unnamed;

public abstract class SwipeRefreshController {
    public Object swipeRefreshState;

    public abstract Object resolve(Integer position, Object state);
}
