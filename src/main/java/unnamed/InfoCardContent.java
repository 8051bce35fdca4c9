/*
 * Content of the dashboard's info card: an icon in the accent colour, the title and value, and an
 * open button when a full viewer is given and the card is shown.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class InfoCardContent implements ComposeLambda {
    public final boolean show;
    /**
     * An iconColor of 0L means "use accentColor" for the icon.
     */
    public final long accentColor, iconColor;
    public final BinaryCallback openAction;
    public final StyleKey icon;
    public final String title, value;

    public InfoCardContent(boolean show, long accentColor, BinaryCallback openAction, StyleKey icon, long iconColor,
            String title, String value) {
        this.show = show;
        this.accentColor = accentColor;
        this.openAction = openAction;
        this.icon = icon;
        this.iconColor = iconColor;
        this.title = title;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The row fills the width with 12 padding and holds, in order: a 24 icon, a 12 gap, the
        // title/value column, and the optional button.
        HeaderContent.row(composer, 0x7a45, Mods.padding(Mods.fillMaxWidth(null), 12f), () -> {
            // The icon's description is the title. iconColor 0L falls back to accentColor, so a
            // card built with iconColor 0 gets an accent-tinted icon.
            IconKt.Icon(icon, title, Mods.size(null, 24f), iconColor != 0L ? iconColor : accentColor, composer, 0, 0);
            Spacers.spacer(composer, Mods.width(null, 12f));
            HeaderContent.column(composer, 0x7a46, null, () -> {
                // The title is drawn at 12 in the theme's secondary text colour. The value is
                // drawn at 16 in the accent colour and passes true where the title passes false.
                HeaderContent.line(composer, title, ConfigValue.DEFAULT.secondaryText, 12, false);
                HeaderContent.line(composer, value, accentColor, 16, true);
            });
            // The button appears only when show is true and openAction is non-null. A tap passes
            // both title and value to openAction.
            if (show && openAction != null) {
                Spacers.spacer(composer, Mods.width(null, 12f));
                // The label is read from the comp_expand_details resource within this composition.
                HeaderContent.button(composer, StringResources.getText(R.string.comp_expand_details, composer), true,
                        false, () -> openAction.invoke(title, value));
            }
        });
        return Unit.INSTANCE;
    }
}
