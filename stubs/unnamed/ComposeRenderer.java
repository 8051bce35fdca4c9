/*
 * Stand-in for ProvideContentColorTextStyle: no content colour or text style local is kept here
 * (see nh7), so the content runs as it is.
 */
package unnamed;

public final class ComposeRenderer {
    private ComposeRenderer() {
    }

    public static void render(long color, TextStyle style, BinaryCallback content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
