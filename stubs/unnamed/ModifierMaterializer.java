/*
 * Resolves a modifier's composed elements in the current composition (the served materialize).
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static qw4 materialize(Composer composer, Object modifier) {
        return new qw4(ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
    }
}
