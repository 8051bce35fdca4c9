/* Stand-in for a Play services TaskCompletionSource (renamed): completes its task once. */
package unnamed;

public final class TaskSource {
    public final TaskResult task = new TaskResult();

    public synchronized boolean trySetResult(Object result) {
        if (task.complete) return false;
        task.result = result;
        task.complete = true;
        return true;
    }

    public synchronized boolean trySetException(Exception e) {
        if (task.complete) return false;
        task.exception = e;
        task.complete = true;
        return true;
    }
}
