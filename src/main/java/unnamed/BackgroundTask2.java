/*
 * A unit of background work that produces a result, run by BackgroundExecutor.
 */
package unnamed;

public interface BackgroundTask2 {
    Object call() throws Exception;
}
