/*
 * Compose's LaunchedEffect under another renamed name: hands on to ComposeEffects.
 */
package unnamed;

public final class EffectRunner {
    private EffectRunner() {
    }

    public static void launch(BinaryCallback block, Composer composer, Object key) {
        ComposeEffects.runEffect(block, composer, key);
    }
}
