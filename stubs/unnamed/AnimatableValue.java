/* Stand-in for Compose's Animatable of a Float (renamed): hands on to the served Animatable; the suspend snapTo and animateTo are in AnimatableValueOps.kt. */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;

public final class AnimatableValue {
    public final Animatable<Float, ?> real;

    public AnimatableValue(float initial) {
        this.real = AnimatableKt.Animatable(initial, 0.01F);
    }

    public Object currentValue() {
        return real.getValue();
    }
}
