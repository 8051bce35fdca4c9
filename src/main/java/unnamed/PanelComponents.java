/*
 * A clickable panel: its content in a button surface that runs onClick.
 */
package unnamed;

public final class PanelComponents {
    private PanelComponents() {}

    public static void show(ActionFunction onClick, ButtonIcon icon, ScopeLambda content, Composer composer, int changed) {
        ComposeComponents.button(onClick, null, true, null, null, null, null, null, content, composer, 0, 0);
    }
}
