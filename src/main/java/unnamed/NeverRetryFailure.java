/*
 * A CoroutineContextHolder whose retry check refuses every failure cause.
 */
package unnamed;

public final class NeverRetryFailure extends CoroutineContextHolder {
    @Override
    public final boolean shouldRetry(Throwable cause) {
        return false;
    }
    
    public NeverRetryFailure(final ConfigSource config) {
        super(config);
    }
}
