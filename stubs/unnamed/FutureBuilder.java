/* Stand-in for CallbackToFutureAdapter.getFuture (renamed): a future completed by the started task. */
package unnamed;

public final class FutureBuilder {
    private FutureBuilder() {
    }

    public static ResultFuture build(DeferredTask task) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        ResultFuture future = new ResultFuture(completer);
        completer.future = future;
        completer.tag = task;
        task.start(completer);
        return future;
    }
}
