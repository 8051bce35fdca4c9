/* Stand-in for kotlinx-coroutines' launch with defaults under its shrunk name d; see CoroutineLauncher. */
package unnamed;

public final class BuildersKt {
    private BuildersKt() {
    }

    public static kotlinx.coroutines.Job d(Object scope, Object context, Object start, Object block, int defaultsMask) {
        return CoroutineLauncher.launch(scope, context, start, block, defaultsMask);
    }
}
