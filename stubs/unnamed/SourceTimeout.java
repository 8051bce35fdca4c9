/*
 * Stand-in for Okio's ForwardingTimeout under the name the app uses: forwards to a delegate that
 * can be swapped.
 */
package unnamed;

public final class SourceTimeout extends Timeout {
    public Timeout delegate;

    public SourceTimeout(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public Timeout clearTimeout() {
        return delegate.clearTimeout();
    }
}
