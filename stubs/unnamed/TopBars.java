/*
 * Material 3's TopAppBar (title, modifier, navigationIcon, actions, expandedHeight, windowInsets,
 * colours; the defaults mask in Material's order): hands on to the served one.
 */
package unnamed;

public final class TopBars {
    private TopBars() {
    }

    public static void bar(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, BarColors colors, Composer composer, int changed, int defaults) {
        Served.call("androidx.compose.material3.AppBarKt", "TopAppBar-GHTll3U", Served.slot(title), ComposeModifier.of(modifier),
                Served.slot(navigationIcon), Served.scoped(actions), expandedHeight, null, LayoutValue.served(colors), null,
                composer.real, 0, Served.unset(Served.unset(defaults | 160, 4, navigationIcon), 8, actions) | (colors == null ? 64 : 0));
    }
}
