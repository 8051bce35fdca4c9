/* Compose's standard easing curves (renamed): the served FastOutSlowIn and FastOutLinearIn. */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class EasingCurves {
    public static final Easing DEFAULT = EasingKt.getFastOutSlowInEasing();
    public static final Easing EXIT = EasingKt.getFastOutLinearInEasing();

    private EasingCurves() {}
}
