/*
 * Hears result events (a renamed library internal).
 */
package unnamed;

public interface EventListener {
    void onEvent(ResultEvent event);
}
