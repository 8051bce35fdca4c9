package unnamed;

/* Stand-in for runBlocking (renamed): runs the block on this thread. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    public static void run(Object context, Runnable block) {
        block.run();
    }
}
