/* Stand-in for WorkManager's start-work task (renamed): the processor a work request starts on. */
package unnamed;

public final class WorkProcessorTask {
    public final Object processor;

    public WorkProcessorTask(Object processor) {
        this.processor = processor;
    }
}
