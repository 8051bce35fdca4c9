/* Compose's alpha modifier (renamed): the served Modifier.alpha. */
package unnamed;

import androidx.compose.ui.draw.AlphaKt;

public final class AlphaModifiers {
    private AlphaModifiers() {}

    public static qw4 alpha(Object modifier, float alpha) {
        return new qw4(AlphaKt.alpha(UiModifier.of(modifier), alpha));
    }
}
