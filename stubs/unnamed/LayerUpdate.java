/*
 * Two roles. Built from an origin and the enter, exit and effect specs it gives the transform
 * origin target. Built from the effect spec and the alpha, scale and origin states it is the
 * graphics layer block that applies them.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class LayerUpdate implements ConfigAction {
    public final OriginValue origin;
    public final EffectSpec effectSpec;
    public final AnimatedState alpha, scale, originState;

    public LayerUpdate(OriginValue origin, EnterSpec enter, ExitSpec exit, EffectSpec effectSpec) {
        this.origin = origin;
        this.effectSpec = effectSpec;
        this.alpha = this.scale = this.originState = null;
    }

    public LayerUpdate(EffectSpec effectSpec, AnimatedState alpha, AnimatedState scale, AnimatedState originState) {
        this.origin = null;
        this.effectSpec = effectSpec;
        this.alpha = alpha;
        this.scale = scale;
        this.originState = originState;
    }

    @Override
    public Object invoke(Object arg) {
        if (!(arg instanceof GraphicsLayerScope)) {
            return origin;
        }
        GraphicsLayerScope layer = (GraphicsLayerScope) arg;
        layer.setAlpha(alpha != null ? ((Number) alpha.getValue()).floatValue() : 1f);
        float s = scale != null ? ((Number) scale.getValue()).floatValue() : 1f;
        layer.setScaleX(s);
        layer.setScaleY(s);
        Object o = originState != null ? originState.getValue() : null;
        if (o instanceof OriginValue) {
            try {
                GraphicsLayerScope.class.getMethod("setTransformOrigin-__ExYCQ", long.class).invoke(layer, ((OriginValue) o).value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
