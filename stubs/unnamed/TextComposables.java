/*
 * The text composable the screens call (Material Text's parameters): draws through Texts.
 */
package unnamed;

public final class TextComposables {
    private TextComposables() {
    }

    public static void text(Object text, Object modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        Texts.text(composer, text, modifier, color, fontSize, fontWeight, style, maxLines);
    }
}
