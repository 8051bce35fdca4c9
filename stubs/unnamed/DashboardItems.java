/*
 * The dashboard's list entries on Material 3: item/itemCard a served ListItem (the title as
 * headline, the subtitle as supporting text, the icon leading in the colour, the progress slot
 * trailing, the background as container colour when given), clickable when onClick is given;
 * gap leaves 8 dp, divider is the served HorizontalDivider.
 */
package unnamed;

import androidx.compose.material3.ListItemDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardItems {
    private DashboardItems() {}

    public static void item(String title, String subtitle, StyleKey icon, long background, long color, ScopeLambda progress,
            boolean flag, ActionFunction onClick, Composer composer, int changed, int defaults) {
        Object clickable = onClick != null ? sc5.d(null, true, null, onClick, 4) : null;
        Object colors = Served.callOn(ListItemDefaults.INSTANCE, "colors-J08w3-E", background, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                composer.real, 0, Served.unset(510, 1, background));
        Served.call("androidx.compose.material3.ListItemKt", "ListItem-HXNGIdc", text(title, color, 1), ComposeModifier.of(clickable), null,
                subtitle != null ? text(subtitle, HashSeeds.UNSPECIFIED, 2) : null, icon != null ? Served.slot((Function2<Object, Object, Unit>)
                        (c, f) -> {
                            IconKt.Icon(icon, null, null, color, (Composer) c, 0, 0);
                            return Unit.INSTANCE;
                        }) : null, Served.slot(progress), colors, 0f, 0f, composer.real, 0, 0x180);
    }

    private static Function2<androidx.compose.runtime.Composer, Integer, Unit> text(String text, long color, int lines) {
        return Served.slot((Function2<Object, Object, Unit>) (c, f) -> {
            Texts.text((Composer) c, text, null, color, TextUnits.UNSPECIFIED, null, null, lines);
            return Unit.INSTANCE;
        });
    }

    public static void itemCard(String title, String subtitle, StyleKey icon, long background, long color, ScopeLambda progress,
            boolean flag, ActionFunction onClick, Composer composer, int changed, int defaults) {
        item(title, subtitle, icon, background, color, progress, flag, onClick, composer, changed, defaults);
    }

    public static void gap(int changed, Composer composer) {
        Spacing.spacer(composer, Mods.height(null, 8.0F));
    }

    public static void divider(int changed, Composer composer) {
        Served.call("androidx.compose.material3.DividerKt", "HorizontalDivider-9IZ8Weo", null, 0f, 0L, composer.real, 0, 7);
    }
}
