/*
 * Shows content for the current target value (the renamed Crossfade-style container): the content
 * lambda gets the target as its scope argument; the animation spec is not used.
 */
package unnamed;

public final class CollectingComposable {
    private CollectingComposable() {
    }

    public static void render(Object target, Object animationSpec, Object content, Composer composer, int changed) {
        Nodes.content(content, target, composer);
    }
}
