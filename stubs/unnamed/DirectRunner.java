/*
 * An executor that runs each task on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectRunner implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
