/*
 * Stand-in for Compose UI's Android canvas wrapper under the name the app uses: holds the
 * platform Canvas that drawing goes to.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasHolder implements rf1 {
    public Canvas canvas = CanvasDefaults.DEFAULT;
}
