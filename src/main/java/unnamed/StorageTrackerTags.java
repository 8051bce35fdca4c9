package unnamed;

/* Log tag of the storage-not-low tracker. */
public abstract class StorageTrackerTags {
    public static final String value = LogTags.withPrefix("StorageNotLowTracker");
}
