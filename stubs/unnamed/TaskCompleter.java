/* Completes a pending task with a result or a failure (a renamed library internal). */
package unnamed;

public interface TaskCompleter {
    void complete(Object result);

    void fail(Exception e);
}
