/*
 * Wraps another RetryStrategy and replaces its decision with STOP once the elapsed time plus the
 * proposed delay would reach the timeout. A timeout of 0 disables this cut-off.
 */
package unnamed;

public final class TimeoutInterceptor implements RetryStrategy {
    public final long timeoutMs;
    public final RetryStrategy delegate;

    public TimeoutInterceptor(long timeoutMs, RetryStrategy delegate) {
        ArgumentChecks.checkArgument("Timeout must be non-negative.", timeoutMs >= 0);
        this.timeoutMs = timeoutMs;
        this.delegate = delegate;
    }

    @Override
    public final long getTimeout() {
        return this.timeoutMs;
    }

    @Override
    public final RetryDecision decide(RetryInfo info) {
        RetryDecision decision = this.delegate.decide(info);
        long j = this.timeoutMs;
        // With a timeout of 10000 and a delay of 3000, an elapsed time of 6999 keeps the decision
        // and 7000 stops.
        return (j <= 0 || info.elapsedTime < j - decision.delay) ? decision : RetryDecision.STOP;
    }
}
