/* Stand-in for Compose's AnimatedVisibility (renamed): the content while visible, with no transition. */
package unnamed;

public final class VisibilityAnimations {
    private VisibilityAnimations() {}

    public static void animatedVisibility(boolean visible, Object modifier, Object enter, Object exit, String label, Object content,
            Composer composer, int changed, int defaults) {
        if (visible) Nodes.content(content, null, composer);
    }
}
