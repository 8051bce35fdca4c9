package unnamed;

/* Stand-in for the detector close step (renamed): releases the manager and completes the source. */
public final class ReleaseRunnable implements Runnable {
    public final DetectorManager manager;
    public final CompletionSource source;
    public final byte kind;

    public ReleaseRunnable(DetectorManager manager, CompletionSource source, byte kind) {
        this.manager = manager;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.release();
        source.task.setResult(null);
    }
}
