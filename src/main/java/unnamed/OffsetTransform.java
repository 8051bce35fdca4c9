/* The swipe row's layer block: shifts the content by the drag offset and the exit shift, scales and fades it by the animatables. */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

public final class OffsetTransform implements ConfigAction {
    public final AnimatableValue offsetX, scale, shift, alpha;
    public final byte kind;

    public OffsetTransform(AnimatableValue offsetX, AnimatableValue scale, AnimatableValue shift, AnimatableValue alpha, byte kind) {
        this.offsetX = offsetX;
        this.scale = scale;
        this.shift = shift;
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        GraphicsLayerScope scope = (GraphicsLayerScope) layer;
        scope.setTranslationX(value(offsetX));
        scope.setTranslationY(value(shift));
        scope.setScaleX(value(scale));
        scope.setScaleY(value(scale));
        scope.setAlpha(value(alpha));
        return Unit.INSTANCE;
    }

    private static float value(AnimatableValue animatable) {
        return ((Number) animatable.currentValue()).floatValue();
    }
}
