/* Material 3's IconButton: hands on to the served one (its colours and interaction source take the defaults). */
package unnamed;

import androidx.compose.material3.IconButtonKt;

public final class IconButton {
    private IconButton() {}

    @SuppressWarnings("unchecked")
    public static void button(ActionFunction onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton((kotlin.jvm.functions.Function0) (onClick != null ? onClick : (ActionFunction) () -> null),
                ComposeModifier.of(modifier), enabled, null, null, Served.slot(content), composer.real, 0, (defaults | 24) & 31);
    }
}
