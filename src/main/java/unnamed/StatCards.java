/*
 * The dashboard's stat card: a clickable rounded card on a gradient holding an icon, the count and
 * its label in white.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class StatCards {
    private StatCards() {
    }

    public static void statCard(String label, String value, StyleKey icon, Brush brush, Object modifier,
            ActionFunction onClick, Composer composer, int changed) {
        Object shape = LayoutValue.served(fa6.a(14f));
        Object background = Mods.wrap(Served.call("androidx.compose.foundation.BackgroundKt", "background$default",
                UiModifier.of(modifier), LayoutValue.served(brush), (Shape) shape, 0f, 4, null));
        long white = HashSeeds.argb(0xFFFFFFFF);
        HeaderContent.column(composer, 0x7a40, Mods.padding(sc5.d(background, true, null, onClick, 6), 12f), () -> {
            IconKt.Icon(icon, label, Mods.size(null, 20f), white, composer, 0, 0);
            HeaderContent.line(composer, value, white, 20, true);
            HeaderContent.line(composer, label, white, 12, false);
        });
    }
}
