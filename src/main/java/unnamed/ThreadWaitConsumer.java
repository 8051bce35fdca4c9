/*
 * Turns a timed wait into a FailableBiConsumer. Mode 0 calls wait on the target and any other mode
 * calls join on it as a Thread, both given the Long millisecond timeout and the Integer extra
 * nanoseconds. Any throwable, InterruptedException included, escapes unwrapped.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class ThreadWaitConsumer implements FailableBiConsumer {
    public final byte mode;
    public final Object target;

    public ThreadWaitConsumer(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object timeout, Object nanos) {
        try {
            byte mode = this.mode;
            Object target = this.target;
            switch (mode) {
                case 0:
                    // wait requires the caller to hold the target's monitor, or it throws
                    // IllegalMonitorStateException.
                    target.wait(((Long) timeout).longValue(), ((Integer) nanos).intValue());
                    return;
                default:
                    ((Thread) target).join(((Long) timeout).longValue(), ((Integer) nanos).intValue());
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
