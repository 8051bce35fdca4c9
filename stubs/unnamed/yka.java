/*
 * Remembered composable lambdas under their shrunk name; see ComposableLambdaFactory.
 */
package unnamed;

public final class yka {
    private yka() {
    }

    public static <T> T b(int key, Object block, Composer composer) {
        return ComposableLambdaFactory.create(key, block, composer);
    }
}
