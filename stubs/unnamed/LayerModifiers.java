/* Compose's graphicsLayer { } modifier (renamed): the block is handed the served GraphicsLayerScope. */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.Unit;

public final class LayerModifiers {
    private LayerModifiers() {}

    public static qw4 graphicsLayer(Object modifier, ConfigAction block) {
        return new qw4(GraphicsLayerModifierKt.graphicsLayer(UiModifier.of(modifier), scope -> {
            block.invoke(scope);
            return Unit.INSTANCE;
        }));
    }
}
