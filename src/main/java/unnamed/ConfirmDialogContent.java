/* The confirm card's content: its title in bold and the message below. */
package unnamed;

import kotlin.Unit;

public final class ConfirmDialogContent implements ComposeLambda {
    public final StyleKey icon;
    public final String title;
    public final String message;
    public final byte kind;

    public ConfirmDialogContent(StyleKey icon, String title, String message, byte kind) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope argument is not read, and neither are the icon and kind fields. Only the
        // composer drives the two text calls.
        Composer c = (Composer) composer;
        // Only the title gets an explicit 16 sp size and bold weight. The message call below
        // leaves size and weight unset, and each call's final argument differs to match.
        TextComposables.text(title, null, 0L, TextUnits.sp(16), androidx.compose.ui.text.font.FontWeight.Companion.getBold(),
                0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262118);
        TextComposables.text(message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
