/*
 * Stand-in for Compose UI's placeholder canvas under the name the app uses.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasDefaults {
    public static final Canvas DEFAULT = new Canvas();

    private CanvasDefaults() {
    }
}
