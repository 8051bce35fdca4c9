/*
 * An executor that runs each task at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class InlineExecutors {
    public static final Executor DIRECT = Runnable::run;

    private InlineExecutors() {
    }

    public static Executor direct() {
        return DIRECT;
    }
}
