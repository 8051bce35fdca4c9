/*
 * Throttled warning for frames in format -1: checkFrame keeps a five-entry sliding window of their
 * arrival times and logs once when the window spans under five seconds. The window and
 * lastWarningTime persist between calls, so one instance must see the whole frame stream.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

public final class FrameFormatChecker {

    public static final ValueHolder2 logger = new ValueHolder2("StreamingFormatChecker", "");
    /**
     * Elapsed-realtime stamps of recent format -1 frames, oldest first, never more than five.
     */
    public final LinkedList frameTimestamps = new LinkedList();
    public long lastWarningTime = -1;

    // Warns at most every five seconds when five frames of format -1 arrive within five seconds.
    public final void checkFrame(ImageFrame frame) {
        ValueHolder2 holder;
        if(frame.getFormat() != -1) {
            return;
        }

        Long now = ((Long) SystemClock.elapsedRealtime());
        LinkedList timestamps = this.frameTimestamps;
        timestamps.add(now);
        if(timestamps.size() > 5) {
            timestamps.removeFirst();
        }

        if(timestamps.size() != 5) {
            return;
        }

        Long oldest = (Long) timestamps.peekFirst();
        Checks.notNull(oldest);
        // Example: oldest at 1000 ms and now at 5800 ms gives 4800, under 5000, so the burst
        // counts as too fast and checking goes on.
        if(now.longValue() - oldest.longValue() >= 5000) {
            return;
        }

        long lastWarning = this.lastWarningTime;
        if(lastWarning != -1 && now.longValue() - lastWarning < 5000) {
            return;
        }

        // Stamped before the loggability check, so the five-second quiet period applies even when
        // warnings are not printed.
        this.lastWarningTime = now.longValue();
        holder = FrameFormatChecker.logger;
        if(!Log.isLoggable(((String) holder.first), 5)) {
            return;
        }

        Log.w("StreamingFormatChecker", holder.prefixWith("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
    }
}
