package unnamed;

/* Stand-in for WorkManager's failed operation state (renamed): the cause of the failure. */
public final class FailedStatus extends StatusBase {
    public final Throwable cause;

    public FailedStatus(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "FAILURE (" + cause.getMessage() + ")";
    }
}
