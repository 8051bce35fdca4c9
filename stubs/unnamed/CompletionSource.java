package unnamed;

/* Stand-in for a Play services TaskCompletionSource (renamed): the task it completes. */
public final class CompletionSource {
    public final DetectorTask task = new DetectorTask();
}
