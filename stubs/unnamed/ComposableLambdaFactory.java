/*
 * Remembers a composable lambda for a key in the current composition (the renamed
 * rememberComposableLambda), refreshing its block on every pass.
 */
package unnamed;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(int key, Object block, Composer composer) {
        Object lambda = composer.rememberedValue();
        // Only null counts as an empty slot here, whereas Compose's own composable lambda factory
        // tests the remembered value against Composer.Empty.
        if (lambda == null) {
            lambda = new ScopeLambda(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            ((ScopeLambda) lambda).update(block);
        }
        return (T) lambda;
    }

    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    public static <T> T remember(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    public static <T> T lambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    public static <T> T b(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }
}
