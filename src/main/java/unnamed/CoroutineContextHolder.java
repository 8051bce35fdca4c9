/* A retry policy over a configuration source: shouldRetry decides whether a failure is retried. */
package unnamed;

public abstract class CoroutineContextHolder {
    public final ConfigSource config;

    public CoroutineContextHolder(ConfigSource config) {
        this.config = config;
    }

    public abstract boolean shouldRetry(Throwable cause);
}
