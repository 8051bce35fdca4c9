/*
 * Stand-in for kotlinx.coroutines' launch (renamed): runs the block in the scope on the calling
 * thread, which is what an undispatched start does, and returns its result.
 */
package unnamed;

public final class Launchers {
    private Launchers() {
    }

    public static Object launch(CoroutineScopes scope, Object context, StartMode start, CompleterBlock block, int flags) {
        return block.run(scope);
    }
}
