/*
 * Content of a statistics card: the icon and the value in the accent colour over the title.
 */
package unnamed;

import kotlin.Unit;

/**
 * The caller supplies accent as a packed colour, and it tints both the icon and the value text.
 */
public final class StatsCardContent implements ComposeLambda {
    public final String value, title;
    public final long accent;
    public final StyleKey icon;

    public StatsCardContent(String value, long accent, StyleKey icon, String title) {
        this.value = value;
        this.accent = accent;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // Everything is laid out in a column with 12 of padding. The number passed with it is the
        // group key for this column.
        HeaderContent.column(composer, 0x7a61, Mods.padding(null, 12f), () -> {
            // With a null icon only the two text lines are drawn. When there is an icon, the title
            // is also its content description.
            if (icon != null) IconKt.Icon(icon, title, Mods.size(null, 20f), accent, composer, 0, 0);
            // The value line is size 20 and bold. The title line below it is size 12, plain, in
            // the secondary text colour.
            HeaderContent.line(composer, value, accent, 20, true);
            HeaderContent.line(composer, title, ConfigValue.DEFAULT.secondaryText, 12, false);
        });
        return Unit.INSTANCE;
    }
}
