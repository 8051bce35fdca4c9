package unnamed;

/* Stand-in for Compose's LaunchedEffect under another renamed name: hands on to ComposeEffects. */
public final class EffectHelper {
    private EffectHelper() {
    }

    public static void runEffect(BinaryCallback block, Composer composer, Object key) {
        ComposeEffects.runEffect(block, composer, key);
    }
}
