package unnamed;

import java.util.concurrent.Executor;

/* Stand-in for CameraX's direct executor (renamed): runs each task on the calling thread. */
public final class InlineExecutor implements Executor {
    private static final InlineExecutor INSTANCE = new InlineExecutor();

    public static InlineExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
