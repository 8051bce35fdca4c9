/*
 * Stand-in for Play services' TaskCompletionSource (renamed): completes a ResultTask once.
 */
package unnamed;

public class PendingCompletion {
    public final ResultTask task = new ResultTask();

    public boolean trySetResult(Object result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e);
    }
}
