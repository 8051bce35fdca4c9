/*
 * Runnable scoped coroutine whose run call fails it with a CoroutineTimeoutException that carries
 * the timeout in milliseconds and a reference to this coroutine.
 */
package unnamed;

// Scoped coroutine that cancels itself with a timeout exception when run.
public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {

    public final long timeMillis;

    public TimeoutCoroutine(long _timeMillis, InterceptedContinuation uCont) {
        super(uCont, uCont.getContext());
        this.timeMillis = _timeMillis;
    }

    @Override
    public final String nameString() {
        // Example: with timeMillis 500 the name is the parent's name string followed by
        // (timeMillis=500).
        StringBuilder append = new StringBuilder(super.nameString()).append("(timeMillis=");
        return append.append(this.timeMillis).append(')').toString();
    }

    @Override
    public final void run() {
        DelayKt.getDelay(this.continuation);
        cancelWith(new CoroutineTimeoutException("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
