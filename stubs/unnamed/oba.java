/*
 * A one-style text (the renamed BasicText call of a menu label): draws through Texts.
 */
package unnamed;

public final class oba {
    private oba() {
    }

    public static void a(String text, Object modifier, Object style, int overflow, boolean softWrap, int maxLines,
            int minLines, Composer composer, int changed, int defaults) {
        Texts.text(composer, text, modifier, HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, style, maxLines);
    }
}
