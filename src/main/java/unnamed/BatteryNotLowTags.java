/*
 * Holds one shared log tag built by LogTags.tagFor.
 */
package unnamed;

public abstract class BatteryNotLowTags {
    public static final String tag = LogTags.tagFor("BatteryNotLowTracker");
}
