/*
 * Stand-in for the coroutine Job's context key (renamed).
 */
package unnamed;

public final class JobKeys {
    public static final ContextKey KEY = new ContextKey();
    public static final ContextKey JOB_KEY = KEY;

    private JobKeys() {
    }
}
