/* The draw-behind modifier (renamed): hands on to the served Modifier.drawBehind. */
package unnamed;

import androidx.compose.ui.draw.DrawModifierKt;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static qw4 drawBehind(Object modifier, kotlin.jvm.functions.Function1 onDraw) {
        return Mods.wrap(DrawModifierKt.drawBehind(UiModifier.of(modifier), onDraw));
    }
}
