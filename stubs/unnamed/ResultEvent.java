/*
 * A renamed library internal: one result event handed to listeners.
 */
package unnamed;

public class ResultEvent {
    public final Object value;

    public ResultEvent(Object value) {
        this.value = value;
    }
}
