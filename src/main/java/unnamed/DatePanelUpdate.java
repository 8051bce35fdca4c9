/* Recomposes a date field: calls CacheUiComponents.showDatePanel again with the arguments it was drawn with. */
package unnamed;

import kotlin.Unit;

/**
 * Holds the arguments of one showDatePanel call. invoke replays them with the composer it receives
 * and ignores its second argument.
 */
public final class DatePanelUpdate implements BinaryCallback {
    public final int changed;
    public final ConfigAction onDateSelected;
    public final ComposeModifier modifier;
    public final String title;
    public final String value;

    public DatePanelUpdate(int changed, ConfigAction onDateSelected, ComposeModifier modifier, String title, String value) {
        this.changed = changed;
        this.onDateSelected = onDateSelected;
        this.modifier = modifier;
        this.title = title;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // This is a plain cast, so anything other than a Composer throws ClassCastException.
        Composer c = (Composer) composer;
        // The low bit of changed is set and passed through ChangedFlags.update before the redraw.
        int flags = ChangedFlags.update(changed | 1);
        CacheUiComponents.showDatePanel(flags, onDateSelected, c, modifier, title, value);
        return Unit.INSTANCE;
    }
}
