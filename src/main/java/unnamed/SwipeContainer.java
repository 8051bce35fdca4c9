/*
 * The container of a swipeable row: draws its content.
 */
package unnamed;

public final class SwipeContainer {
    private SwipeContainer() {}

    public static void show(ComposeModifier modifier, Modifier2 scope, ScopeLambda content, Composer composer,
            int changed) {
        content.invoke(composer, 0);
    }
}
