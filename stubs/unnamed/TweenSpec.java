/* A Float animation spec (renamed): wraps the served spring or tween spec that AnimationSpecs makes. */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public class TweenSpec {
    public final AnimationSpec<Float> real;

    public TweenSpec(AnimationSpec<Float> real) {
        this.real = real;
    }
}
