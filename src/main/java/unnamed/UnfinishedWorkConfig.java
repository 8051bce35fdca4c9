/*
 * Holds the log tag for the unfinished-work listener and the length of one hour in milliseconds.
 */
package unnamed;

/**
 * Provides constants for handling unfinished work.
 */
public abstract class UnfinishedWorkConfig {

    public static final String TAG = LogTags.tagWithPrefix("UnfinishedWorkListener");
    /**
     * 60 × 60 × 1000 = 3,600,000.
     */
    public static final int HOUR_MILLIS = 60 * 60 * 1000;
}
