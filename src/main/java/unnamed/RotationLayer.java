/*
 * A graphics layer block (kind 0) that turns its layer by the animated rotation in degrees.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

public final class RotationLayer implements ConfigAction {
    public final AnimatedState rotation;
    public final byte kind;

    public RotationLayer(AnimatedState rotation, byte kind) {
        this.rotation = rotation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((GraphicsLayerScope) scope).setRotationZ(((Number) rotation.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
