/* Decides whether and when a failed attempt is retried, within an overall timeout. */
package unnamed;

public interface RetryStrategy {
    long getTimeout();

    RetryDecision decide(RetryInfo info);
}
