/*
 * Two shared continuation singletons distinguished by kind. COMPLETED (kind 0) rejects getContext
 * and resumeWith with an IllegalStateException and shows the same message from toString; NO_OP
 * (kind 1) reports the empty context and drops any resume value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationState implements Resumable {
    public static final ContinuationState COMPLETED = new ContinuationState((byte) 0);
    public static final ContinuationState NO_OP = new ContinuationState((byte) 1);
    public final byte kind;

    public ContinuationState(byte kind) {
        this.kind = kind;
    }

    private final void ignore(final Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            // Any kind other than 0 takes the no-op path, here and in resumeWith and toString.
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
