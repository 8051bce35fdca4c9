/*
 * The text composable under its shrunk name; see TextComposables.
 */
package unnamed;

public final class nh7 {
    private nh7() {
    }

    /* ProvideTextStyle: no text style local is kept here, so the content runs as it is. */
    public static void a(StyleSpec style, Object content, Composer composer, int changed) {
        Nodes.content(content, null, composer);
    }

    public static void b(Object text, Object modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        Texts.text(composer, text, modifier, color, fontSize, fontWeight, style, maxLines);
    }
}
