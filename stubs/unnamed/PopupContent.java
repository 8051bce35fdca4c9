/* Stand-in for Compose's Popup (renamed): draws the content in place, with no popup window. */
package unnamed;

public final class PopupContent {
    private PopupContent() {
    }

    public static void show(Object content, Composer composer, int changed) {
        Nodes.content(content, null, composer);
    }
}
