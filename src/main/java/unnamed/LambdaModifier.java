/*
 * A modifier made in the composition by a composable factory (the renamed composed modifier),
 * over the served ComposedModifier.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

public final class LambdaModifier extends qw4 {
    public LambdaModifier(ComposeLambda factory) {
        super(ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(),
                (Modifier self, androidx.compose.runtime.Composer composer, Integer changed) ->
                        ComposeModifier.of(factory.invoke(new qw4(self), Composer.of(composer), changed))));
    }
}
