/*
 * Callback for a finished background future: its value or its failure.
 */
package unnamed;

public interface ExecutableTask {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
