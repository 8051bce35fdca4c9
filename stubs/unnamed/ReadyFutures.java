package unnamed;

/* Stand-in for a library's ready futures (renamed): a future already completed with null. */
public final class ReadyFutures {
    public static final FutureResult completed = new FutureResult(null);

    private ReadyFutures() {
    }
}
