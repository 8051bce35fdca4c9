/* A tag chip's label: its text in the text colour, semi-bold while selected. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two-argument composable lambda: invoke casts its first argument to the Composer and draws
 * the text with padding values 12 and 6.
 */
public final class TagContent implements Function2<Object, Object, Unit> {
    public final long textColor;
    public final String text;
    public final boolean selected;

    public TagContent(long textColor, String text, boolean selected) {
        this.textColor = textColor;
        this.text = text;
        this.selected = selected;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // Only a selected chip passes SEMI_BOLD; otherwise the weight is null. The lambda's second
        // argument is not used.
        TextComposables.text(text, RenderFactory.padding(null, 12.0F, 6.0F, 0), textColor, 0L, selected ? TextWeight.SEMI_BOLD : null, 0L,
                null, null, 0L, 0, false, 1, 0, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
