package unnamed;

/* Stand-in for shared library statics (renamed): type-chain wrapping and sealing, and running a
 * task with a flag. */
public final class SharedStatics {
    private SharedStatics() {
    }

    public static Object wrap(Object chain, int arity) {
        return new Object[]{chain, arity};
    }

    public static Object seal(Object chain) {
        return chain;
    }

    public static void run(Runnable task, int flags) {
        task.run();
    }
}
