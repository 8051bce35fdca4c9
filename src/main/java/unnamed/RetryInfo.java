/* What a retry decision is based on: the time elapsed since the first attempt, in milliseconds. */
package unnamed;

public final class RetryInfo {
    public final long elapsedTime;

    public RetryInfo(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }
}
