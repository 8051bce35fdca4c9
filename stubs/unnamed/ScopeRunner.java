package unnamed;

/* Stand-in for a runner of a pending scope block (renamed). */
public abstract class ScopeRunner {
    public abstract void run();

    public static void execute(ScopeRunner runner) {
        runner.run();
    }
}
