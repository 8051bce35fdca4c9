/* The animated panel's content (kind 0): the message's text; a tap dismisses it. */
package unnamed;

import kotlin.Unit;

public final class PanelContent implements BinaryCallback {
    public final InfoMessage message;
    public final ActionFunction onDismiss;
    public final byte kind;

    public PanelContent(InfoMessage message, ActionFunction onDismiss, byte kind) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Without a message nothing is drawn, and the call still returns Unit.
        if (message == null) return Unit.INSTANCE;
        // The full-width box is clickable and runs onDismiss on a tap. Its content is a single
        // text showing message.getMessage().
        ClickBoxes.box((Composer) composer, 0x9a11, SizeModifiers.FILL_MAX_WIDTH, true, onDismiss, (BinaryCallback) (c, ch) -> {
            TextComposables.text(message.getMessage(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0,
                    131070);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
