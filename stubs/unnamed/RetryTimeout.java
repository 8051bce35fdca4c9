/* Stand-in for a camera pipeline's "open retry max timeout" value class: a duration in milliseconds. */
package unnamed;

public final class RetryTimeout {
    public final long value;

    public RetryTimeout(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "RetryTimeout(" + value + " ms)";
    }
}
