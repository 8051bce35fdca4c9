/*
 * Cancels a coroutine job when run (kind 4: its future was cancelled).
 */
package unnamed;

public final class CancelCall implements Runnable {
    public final JobHandle job;
    public final byte kind;

    public CancelCall(JobHandle job, byte kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        job.cancel(null);
    }
}
