/* A retry decision: retry after delay milliseconds, or STOP. */
package unnamed;

public final class RetryDecision {
    public static final RetryDecision STOP = new RetryDecision(false, 0);
    public final boolean retry;
    public final long delay;

    public RetryDecision(boolean retry, long delay) {
        this.retry = retry;
        this.delay = delay;
    }
}
