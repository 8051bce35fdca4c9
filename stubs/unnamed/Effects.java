package unnamed;

/* Stand-in for Compose's LaunchedEffect under another renamed name: hands on to ComposeEffects. */
public final class Effects {
    private Effects() {
    }

    public static void run(BinaryCallback block, Composer composer, Object key) {
        ComposeEffects.runEffect(block, composer, key);
    }

    public static void launchedEffect(BinaryCallback block, Composer composer, Object key) {
        ComposeEffects.runEffect(block, composer, key);
    }
}
