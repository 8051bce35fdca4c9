/*
 * Compose's LaunchedEffect under another renamed name: hands on to ComposeEffects. The
 * 11-argument run is a lazy list (merged into the same class): the rows that content builds go to
 * ListScope's served LazyColumn; state, fling and scroll settings keep the served defaults.
 */
package unnamed;

public final class EffectRunner {
    private EffectRunner() {
    }

    public static void launch(BinaryCallback block, Composer composer, Object key) {
        ComposeEffects.runEffect(block, composer, key);
    }

    public static void run(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean reverseLayout, Object overscroll, ConfigAction content, Composer composer, int changed) {
        ListScope.lazyColumn(contentPadding, content, composer);
    }
}
