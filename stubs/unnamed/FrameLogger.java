/* Stand-in for camera-pipe's frame log (renamed internal): notes a frame with an unknown state. */
package unnamed;

import android.util.Log;

public final class FrameLogger {
    public static void log(long frameNumber) {
        Log.d("CXCP", "Unknown capture state in frame " + frameNumber);
    }
}
