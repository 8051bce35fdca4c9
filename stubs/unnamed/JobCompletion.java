/* Stand-in for kotlinx-coroutines' JobNode (renamed internal): told when its job completes. */
package unnamed;

public abstract class JobCompletion {
    public OwnerJob job;

    public OwnerJob getJob() {
        return job;
    }

    public abstract void onCompletion(Throwable cause);
}
