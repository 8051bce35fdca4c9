/*
 * Futures that are done from the start (Guava's immediate futures, renamed).
 */
package unnamed;

public final class ImmediateResults {
    public static final AsyncResult EMPTY = new Done();

    private ImmediateResults() {
    }

    static final class Done extends ImmediateFuture implements AsyncResult {
        Done() {
            super(null, (byte) 0);
        }
    }
}
