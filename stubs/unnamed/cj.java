/*
 * A float animatable under its shrunk name, on the served Animatable; d() is its current value.
 * AnimatableValue is the same animatable under its renamed name.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;

public class cj {
    public final Animatable<Float, AnimationVector1D> real;

    public cj(float initialValue) {
        this.real = AnimatableKt.Animatable(initialValue, 0.01f);
    }

    public Object d() {
        return real.getValue();
    }
}
