/* Compose's LaunchedEffect and rememberCoroutineScope (renamed): hand on to ComposeEffects. */
package unnamed;

public final class EffectHandlers {
    private EffectHandlers() {}

    public static void launchedEffectWithKeys(Object key1, Object key2, BinaryCallback block, Composer composer) {
        ComposeEffects.keyedEffect(key1, key2, block, composer);
    }

    public static void launchedEffect(BinaryCallback block, Composer composer, Object key) {
        ComposeEffects.runEffect(block, composer, key);
    }

    public static Object createCoroutineScope(Composer composer) {
        return ComposeEffects.createScope(composer);
    }
}
