/*
 * Material 3's top app bar colours: the served TopAppBarColors with the given container colour and
 * the content colour for the title, navigation and action icons.
 */
package unnamed;

import androidx.compose.material3.TopAppBarDefaults;

public final class BarColors extends LayoutValue {
    private BarColors(Object served) {
        super(served);
    }

    public static BarColors from(long container, long content, Composer composer) {
        return new BarColors(Served.callOn(TopAppBarDefaults.INSTANCE, "topAppBarColors-zjMxDiM", container, 0L, content, content,
                content, composer.real, 0, 2));
    }
}
