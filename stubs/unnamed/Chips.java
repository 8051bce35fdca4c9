/* Stand-in for Compose's AnimatedVisibility (renamed): the content while visible, with no transition. */
package unnamed;

public final class Chips {
    private Chips() {}

    public static void reveal(boolean visible, Object modifier, Object enter, Object exit, String label, Object content,
            Composer composer, int changed) {
        if (visible) Nodes.content(content, null, composer);
    }
}
