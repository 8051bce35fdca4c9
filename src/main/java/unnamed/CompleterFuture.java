/* The future a completer completes (concurrent-futures' SafeFuture role). */
package unnamed;

public final class CompleterFuture extends ResultFuture implements ListenableFuture<Object> {
    /**
     * The same completer is passed to the ResultFuture constructor and also kept here as a public
     * field.
     */
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        super(completer);
        this.completer = completer;
    }

    /**
     * Hands the value straight to ResultFuture.set and returns its answer unchanged; setException
     * below does the same with the error.
     */
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
