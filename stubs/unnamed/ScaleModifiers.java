/* Compose's scale modifier (renamed): the served Modifier.scale. */
package unnamed;

import androidx.compose.ui.draw.ScaleKt;

public final class ScaleModifiers {
    private ScaleModifiers() {}

    public static qw4 scale(Object modifier, float scaleX, float scaleY) {
        return new qw4(ScaleKt.scale(UiModifier.of(modifier), scaleX, scaleY));
    }
}
