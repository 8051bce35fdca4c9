/* Stand-in for WorkManager's ExecutionListener (renamed): told when a work run ends. */
package unnamed;

public interface CompletionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
