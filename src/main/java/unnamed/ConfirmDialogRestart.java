/*
 * Recomposes ComposeScreens.ConfirmDialog with the same arguments.
 */
package unnamed;

import kotlin.Unit;

/**
 * Keeps one ConfirmDialog call's arguments so the dialog can be recomposed with them.
 */
public final class ConfirmDialogRestart implements BinaryCallback {
    public final String title, message;
    public final StyleKey style;
    public final ActionFunction onClick;
    public final int changed;

    public ConfirmDialogRestart(String title, String message, StyleKey style, ActionFunction onClick, int changed) {
        this.title = title;
        this.message = message;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ConfirmDialog takes the flags first and the composer between onClick and style, so the
        // stored fields go in that order. Bit 0 is set on changed, as in the other restart
        // callbacks.
        ComposeScreens.ConfirmDialog(changed | 1, onClick, (UiComposer) composer, style, title, message);
        return Unit.INSTANCE;
    }
}
