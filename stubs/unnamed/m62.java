/*
 * Animated visibility under its shrunk name: shows the content while visible (no animation).
 */
package unnamed;

public final class m62 {
    private m62() {
    }

    public static void b(boolean visible, Object modifier, Object enter, Object exit, String label, Object content,
            Composer composer, int changed) {
        composer.Z(visible ? 0x6d62 : 0x6d63);
        if (visible) {
            Nodes.content(content, null, composer);
        }
        composer.p(false);
    }
}
