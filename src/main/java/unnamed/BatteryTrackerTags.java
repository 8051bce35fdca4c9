/*
 * Holds the log tag, built by LogTags.withPrefix from the tracker name.
 */
package unnamed;

public abstract class BatteryTrackerTags {
    public static final String TAG = LogTags.withPrefix("BatteryChrgTracker");
}
