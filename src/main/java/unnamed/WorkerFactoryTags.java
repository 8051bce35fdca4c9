/*
 * Holds one log tag: WorkerFactory with the LogTags prefix applied.
 */
package unnamed;

public abstract class WorkerFactoryTags {
    public static final String TAG = LogTags.withPrefix("WorkerFactory");
}
