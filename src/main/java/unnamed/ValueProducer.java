/*
 * Receives a background task's result on the main thread (see BackgroundExecutor).
 */
package unnamed;

public interface ValueProducer {
    void onSuccess(Object value);
}
