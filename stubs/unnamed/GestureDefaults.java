/* The swipe row's drag orientation: the served Orientation.Horizontal. */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class GestureDefaults {
    public static final GestureConfig DEFAULT = new GestureConfig(Orientation.Horizontal);

    private GestureDefaults() {}
}
