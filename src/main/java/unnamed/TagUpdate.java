/* Recomposes a tag chip: calls CacheUiComponents.showTag again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * Captures every argument of a CacheUiComponents.showTag call so that invoke can repeat the call.
 * Every stored value is passed back unchanged except the changed flags, which are rebuilt first.
 */
public final class TagUpdate implements BinaryCallback {
    public final String text;
    public final boolean selected;
    public final ActionFunction onClick;
    public final ComposeModifier modifier;
    public final long startColor;
    public final long endColor;
    public final long textColor;
    public final int changed;
    public final int defaults;

    public TagUpdate(String text, boolean selected, ActionFunction onClick, ComposeModifier modifier, long startColor, long endColor, long textColor, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.textColor = textColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument must be a Composer, or the cast throws ClassCastException; the second
        // argument is ignored.
        Composer c = (Composer) composer;
        // The lowest bit is forced on before the update. For example, a stored changed of 4 sends
        // 5 to ChangedFlags.update, and the result becomes showTag's flags; defaults is passed as
        // stored.
        int flags = ChangedFlags.update(changed | 1);
        CacheUiComponents.showTag(text, selected, onClick, modifier, startColor, endColor, textColor, c, flags, defaults);
        return Unit.INSTANCE;
    }
}
